// Stand-in for hongyang FlowLayout (com.zhy.view.flowlayout), which no registry serves: the data of
// a TagFlowLayout; subclasses make the view of each tag.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's notifyDataChanged is not here; call setAdapter again to rebuild the tags.
 */
public abstract class TagAdapter<T> {

    private final List<T> tagDatas;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}

/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), which no
 * registry serves in its 2.x API: a BaseQuickAdapter whose rows use the layout registered with
 * addItemType for their item's getItemType(). A type with no registered layout cannot be
 * inflated (the layout id is then -404).
 */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private static final int DEFAULT_VIEW_TYPE = -0xff;
    private static final int TYPE_NOT_FOUND = -404;

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int dataPosition) {
        T item = mData.get(dataPosition);
        return item != null ? item.getItemType() : DEFAULT_VIEW_TYPE;
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, layouts.get(viewType, TYPE_NOT_FOUND));
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }
}

/*
 * On click, asks the search activity's presenter, obtained through SearchActivity.getPresenter, to
 * clear the search history.
 */
package store.search.listener

import android.view.View
import com.cysarex.dorvotro_module_store.search.view.SearchActivity

/**
 * 搜索页面 删除历史 单击事件监听器
 */
internal class ClearHistoryListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        SearchActivity.getPresenter(activity).clearHistory()
    }
}

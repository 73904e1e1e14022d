/*
 * On submit, reads the current text of the activity's search field and hands it unchanged to
 * SearchActivity.searchWith.
 */
package store.search.listener

import android.view.View
import com.cysarex.lib_widget.edit.ClearEditText
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.search.view.SearchActivity

/**
 * 搜索页面 搜索框 提交搜索点击事件监听器
 */
internal class SearchSubmitListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val mEdtSearch = activity.findViewById<ClearEditText>(R.id.mEdtSearch)
        SearchActivity.searchWith(activity, mEdtSearch.text.toString())
    }
}

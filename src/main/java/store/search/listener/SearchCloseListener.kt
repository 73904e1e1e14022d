/*
 * Closes the search screen by finishing the activity that owns the search box.
 */
package store.search.listener

import android.view.View
import com.cysarex.dorvotro_module_store.search.view.SearchActivity

/**
 * 搜索页面 搜索框 关闭点击事件监听器
 */
internal class SearchCloseListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}

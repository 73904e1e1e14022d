/*
 * Opens search results for a tapped history tag. The tag's position indexes
 * SearchActivity.getHistories(), and SearchResultsActivity receives that entry and the activity's
 * platformId as extras. Selection changes are ignored.
 */
package store.search.listener

import android.content.Intent
import android.view.View
import com.cysarex.dorvotro_module_store.search.results.view.SearchResultsActivity
import com.cysarex.dorvotro_module_store.search.view.SearchActivity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 搜索页面 搜索历史 点击事件监听器
 */
internal class SearchTagListener(private val activity: SearchActivity) : TagFlowLayout.OnTagClickListener, TagFlowLayout.OnSelectListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        activity.startActivity(Intent(activity, SearchResultsActivity::class.java).putExtra("intent_key_search", SearchActivity.getHistories()[position])
            .putExtra("platformId", activity.platformId))
        // Returning true reports the tag click as handled.
        return true
    }

    override fun onSelected(selectPosSet: Set<Int>?) {
    }
}

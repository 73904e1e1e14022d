/*
 * Opens the tapped list item in a new ArticleDetailActivity and finishes the current one. The
 * item's content travels through the static ArticleContentUtil.content, while the title, time,
 * source and current channel travel as intent extras.
 */
package app.article.listener

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity

class ArticleItemClickListener(private val activity: ArticleDetailActivity) :
    BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        // This is written before startActivity, so the static field already holds this item's
        // content when the launch happens. The index i must be valid for mAdapter.data.
        ArticleContentUtil.content = activity.mAdapter.data[i].content
        activity.startActivity(
            Intent(activity, ArticleDetailActivity::class.java)
                .putExtra("title", activity.mAdapter.data[i].title)
                .putExtra("timestamp", activity.mAdapter.data[i].time)
                .putExtra("name", activity.mAdapter.data[i].src)
                .putExtra("type", activity.channel)
        )
        // Finishing after the launch swaps this screen for the new one instead of leaving both
        // open.
        activity.finish()
    }
}

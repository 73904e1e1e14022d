/*
 * Runnable that calls loadTTAd on the given ArticleDetailActivity each time it is run.
 */
package app.article.listener

import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity

class ArticleDelayedRefreshTask(private val activity: ArticleDetailActivity) : Runnable {
    override fun run() {
        activity.loadTTAd()
    }
}

/*
 * Routes a NewsListInfo response to showArticleList on the view attached to
 * ArticleDetailPresenter, and errors to showError. Nothing is shown when the presenter has no
 * attached view.
 */
package app.article.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.article.presenter.ArticleDetailPresenter
import com.cysarex.dorvotro_module_money.data.NewsListInfo

class NewsListCallback(private val presenter: ArticleDetailPresenter) :
    ResponseCallback<NewsListInfo> {
    override fun onSuccess(info: NewsListInfo?) {
        ArticleDetailPresenter.getAttachedView(presenter)?.showArticleList(info!!)
    }

    override fun onError(e: StatusError?) {
        ArticleDetailPresenter.getAttachedView(presenter)?.showError(e)
    }

}

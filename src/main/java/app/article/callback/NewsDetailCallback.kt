/*
 * Passes a fetched NewsDetailInfo to the view attached to ArticleDetailPresenter through
 * showArticleDetail, or a StatusError through showError. Both are dropped when getAttachedView
 * yields null.
 */
package app.article.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.article.presenter.ArticleDetailPresenter
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo

class NewsDetailCallback(private val presenter: ArticleDetailPresenter) :
    ResponseCallback<NewsDetailInfo> {
    override fun onSuccess(info: NewsDetailInfo?) {
        ArticleDetailPresenter.getAttachedView(presenter)?.showArticleDetail(info!!)
    }

    override fun onError(e: StatusError?) {
        ArticleDetailPresenter.getAttachedView(presenter)?.showError(e)
    }

}

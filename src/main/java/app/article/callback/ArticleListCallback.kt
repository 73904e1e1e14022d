/*
 * Hands a news list response to the view attached to ArticleListPresenter, or passes a failure to
 * onLoadFailed.
 */
package app.article.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.article.presenter.ArticleListPresenter
import com.cysarex.dorvotro_module_money.data.NewsListInfo

class ArticleListCallback(private val presenter: ArticleListPresenter) :
    ResponseCallback<NewsListInfo> {
    override fun onSuccess(info: NewsListInfo?) {
        // The safe calls pass null to showNewsDetails when the response, its result or its list is
        // null.
        ArticleListPresenter.getAttachedView(presenter)?.showNewsDetails(info?.result?.list)
    }

    override fun onError(e: StatusError?) {
        ArticleListPresenter.getAttachedView(presenter)?.onLoadFailed(e)
    }
}

/*
 * Delivers the channel response to the view attached to ArticleMainPresenter through showChannels,
 * and a failed request through showError. With no attached view, neither result is shown.
 */
package app.article.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.article.presenter.ArticleMainPresenter
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo

class ArticleMainCallback(private val presenter: ArticleMainPresenter) :
    ResponseCallback<NewsChannelInfo> {
    override fun onSuccess(info: NewsChannelInfo?) {
        ArticleMainPresenter.getAttachedView(presenter)?.showChannels(info!!)
    }

    override fun onError(e: StatusError?) {
        ArticleMainPresenter.getAttachedView(presenter)?.showError(e)
    }

}

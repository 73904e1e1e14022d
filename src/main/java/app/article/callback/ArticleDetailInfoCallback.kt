/*
 * Relays the result of a BaseInfo request to the view attached to ArticleDetailPresenter: success
 * goes to showResult and failure goes to showError. When no view is attached, both calls are
 * skipped.
 */
package app.article.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.article.presenter.ArticleDetailPresenter

class ArticleDetailInfoCallback(private val presenter: ArticleDetailPresenter) :
    ResponseCallback<BaseInfo> {
    override fun onSuccess(info: BaseInfo?) {
        ArticleDetailPresenter.getAttachedView(presenter)?.showResult(info!!)
    }

    override fun onError(e: StatusError?) {
        ArticleDetailPresenter.getAttachedView(presenter)?.showError(e)
    }

}

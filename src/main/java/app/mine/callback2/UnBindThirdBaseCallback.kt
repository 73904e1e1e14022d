/*
 * Delivers the result of an unbind request to showUnbindResult on the unbind screen's view; errors
 * go to showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.UnBindThirdPresenter

class UnBindThirdBaseCallback(private val presenter: UnBindThirdPresenter) :ResponseCallback<BaseInfo> {
    override fun onSuccess(info: BaseInfo?) {
        // No attached view means no call; info must be non-null.
        presenter.peekView()?.showUnbindResult(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

/*
 * Passes the BaseInfo of the unbind screen's SMS request to showSmsResult, and errors to
 * showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.UnBindThirdPresenter

class UnBindThirdResultCallback(private val presenter: UnBindThirdPresenter) :ResponseCallback<BaseInfo>{
    override fun onSuccess(info: BaseInfo?) {
        // Skipped without an attached view; a null info throws.
        presenter.peekView()?.showSmsResult(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

/*
 * Sends the BaseInfo result of an account-safety bind request to the presenter's view, or its
 * error to showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.AccountSafePresenter

class AccountSafeBaseCallback(private val presenter: AccountSafePresenter) :
    ResponseCallback<BaseInfo> {
    override fun onSuccess(info: BaseInfo?) {
        // The call is skipped when no view is attached; a null info throws.
        presenter.peekView()?.showBindResult(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

/*
 * Passes the response string to showSignResult on the view of UserWithdrawPresenter, and errors to
 * showError. When view is null, nothing is shown.
 */
package wallet.withdrawals.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.withdrawals.presenter.UserWithdrawPresenter

class UserWithdrawStringCallback(val presenter: UserWithdrawPresenter):
    ResponseCallback<String> {
    override fun onSuccess(s: String?) {
        presenter.view?.showSignResult(s!!)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.showError(e)
    }
}

/*
 * Forwards the bind response for UserWithdrawPresenter to its view: success goes to showBindResult
 * and errors go to showError. When view is null, nothing is shown, and a null success body throws
 * at info!!.
 */
package wallet.withdrawals.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.withdrawals.presenter.UserWithdrawPresenter

class UserWithdrawBaseCallback(val presenter: UserWithdrawPresenter):
    ResponseCallback<BaseInfo> {
    override fun onSuccess(info: BaseInfo?) {
        presenter.view?.showBindResult(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.showError(e)
    }
}

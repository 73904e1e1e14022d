/*
 * Sends a withdraw success result to the view of WithdrawalsPresenter through showWithdrawSuccess,
 * and errors through showError. When view is null, neither is called, and a null result throws at
 * t!!.
 */
package wallet.withdrawals.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.withdrawals.presenter.WithdrawalsPresenter

class WithdrawSuccessCallback(val presenter: WithdrawalsPresenter):
    ResponseCallback<WithdrawSuccessInfo> {
    override fun onSuccess(t: WithdrawSuccessInfo?) {
        presenter.view?.showWithdrawSuccess(t!!)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.showError(e)
    }

}

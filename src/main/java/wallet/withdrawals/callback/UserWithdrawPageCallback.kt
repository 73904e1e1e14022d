/*
 * Delivers withdrawal page data to the view of UserWithdrawPresenter through showWithdrawalsPage,
 * and a StatusError through showError. When view is null, neither is shown, and a null page throws
 * at t!!.
 */
package wallet.withdrawals.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.WithdrawalsPageInfo
import com.cysarex.module_wallet.withdrawals.presenter.UserWithdrawPresenter

class UserWithdrawPageCallback(val presenter: UserWithdrawPresenter):
    ResponseCallback<WithdrawalsPageInfo> {
    override fun onSuccess(t: WithdrawalsPageInfo?) {
        presenter.view?.showWithdrawalsPage(t!!)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.showError(e)
    }
}

/*
 * Handles an auth result for WithdrawalsActivity. Success passes the string to bindAlipay with 0
 * as the third argument and empty strings elsewhere; failure shows a toast.
 */
package app.wallet.password

import app.pay.auth.AuthCallbacks
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity

class WithdrawAuthListener(private val activity: WithdrawalsActivity): AuthCallbacks.AuthCallback {
    override fun onSuccess(json: String?) {
        activity.getPresenter().bindAlipay("", json + "", 0, "", "")
    }

    override fun onFail() {
        activity.showToast("授权失败")
    }
}

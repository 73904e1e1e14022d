/*
 * Handles an auth result for UserWithdrawActivity. Success forwards the string to bindAlipay with
 * 0 as the third argument; failure shows a toast.
 */
package app.wallet.password

import app.pay.auth.AuthCallbacks
import com.cysarex.module_wallet.withdrawals.view.UserWithdrawActivity

class UserWithdrawAuthListener(val activity: UserWithdrawActivity):
    AuthCallbacks.AuthCallback {
    override fun onSuccess(s: String?) {
        activity.presenter.bindAlipay("", s + "", 0, "", "")
    }

    override fun onFail() {
        activity.showToast("授权失败")
    }

}

/*
 * Turns an authorisation result into a bind request on the account-safety presenter, or shows a
 * failure toast.
 */
package app.mine.listener

import app.pay.auth.AuthCallbacks
import com.cysarex.dorvotro_module_mine.settings.view.AccountSafeActivity

class AccountSafeAuthListener(private val activity: AccountSafeActivity) :
    AuthCallbacks.AuthCallback {

    override fun onSuccess(code: String?) {
        // A null code becomes the text "null"; the third argument is 0 here.
        activity.getPresenter().bindThirdAccount("", code + "", 0, "", "")
    }

    override fun onFail() {
        activity.showToast("授权失败")
    }
}

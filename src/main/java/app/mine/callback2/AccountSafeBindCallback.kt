/*
 * Passes member binding info from an account-safety request to the view's showMemberBindInfo, and
 * failures to showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.MemberBindInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.AccountSafePresenter

class AccountSafeBindCallback(private val presenter: AccountSafePresenter) :
    ResponseCallback<MemberBindInfo> {
    override fun onSuccess(info: MemberBindInfo?) {
        // Nothing runs when no view is attached; info must be non-null.
        presenter.peekView()?.showMemberBindInfo(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

/*
 * Hands the MemberInfo loaded for the account-safety screen to showMemberInfo, or the request
 * error to showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.AccountSafePresenter

class AccountSafeMemberCallback(private val presenter: AccountSafePresenter) :
    ResponseCallback<MemberInfo> {
    override fun onSuccess(info: MemberInfo?) {
        // Skipped without an attached view; a null info throws.
        presenter.peekView()?.showMemberInfo(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

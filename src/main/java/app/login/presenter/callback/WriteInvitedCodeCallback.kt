/*
 * Reports the outcome of the invite-code request through the view's single onInvitedCallback: the
 * response with a null error on success, or a null response with the error on failure.
 */
package app.login.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter

class WriteInvitedCodeCallback(val presenter: LoginPhonePresenter) : ResponseCallback<InvitedCodeInfo>{
    override fun onSuccess(info: InvitedCodeInfo?) {
        presenter.view?.onInvitedCallback(info,null)
    }

    override fun onError(e1: StatusError?) {
        presenter.view?.onInvitedCallback(null,e1)
    }
}

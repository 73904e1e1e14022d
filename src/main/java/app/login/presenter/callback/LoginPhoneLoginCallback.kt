/*
 * Routes the phone-login response: success goes to the presenter's onLoginSuccess, and errors go
 * to the view's showError, which is skipped while the view is null.
 */
package app.login.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter

class LoginPhoneLoginCallback (private val presenter : LoginPhonePresenter): ResponseCallback<LoginInfo>{
    override fun onSuccess(info: LoginInfo?) {
       presenter.onLoginSuccess(info)
    }

    override fun onError(e1: StatusError?) {
        presenter.view?.showError(e1)
        }
}

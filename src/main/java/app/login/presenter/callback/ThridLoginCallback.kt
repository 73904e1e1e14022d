/*
 * Handles the third-party login response. A member with a mobile number completes login through
 * the presenter, and a failure goes to the view's onThridtLogin with the error.
 */
package app.login.presenter.callback

import android.text.TextUtils
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.info.ThridLoginInfo
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter

class ThridLoginCallback(val presenter: LoginPhonePresenter, val thirdInfo: ThridLoginInfo?) :
    ResponseCallback<LoginInfo> {
    override fun onSuccess(info: LoginInfo?) {
        // A null response, or one without a member, triggers nothing at all.
        if (info?.result?.member != null) {
            // A member with no mobile is sent to onThridtLogin with the response, so the
            // phone-binding step can use it.
            if (!TextUtils.isEmpty(info.result?.member?.mobile)) {
                presenter.onLoginSuccess(info)
            } else {
                presenter.view?.onThridtLogin(info,thirdInfo?.type?:0,null)
            }
        }
    }

    override fun onError(e1: StatusError?) {
        // The platform type comes from thirdInfo and falls back to 0 when it or its type is null.
        presenter.view?.onThridtLogin(null,thirdInfo?.type?:0,e1)
    }
}

package app.login.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter

class ThridBindPhoneCallback(val presenter: LoginPhonePresenter) : ResponseCallback<LoginInfo> {

    override fun onSuccess(info: LoginInfo?) {
        presenter.onLoginSuccess(info)
    }

    override fun onError(e1: StatusError?) {
        // Bind errors go to onWechatBind with no info, not to showError as in phone login.
        presenter.view?.onWechatBind(null,e1)
    }
}

package app.login.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter

/**
 * Code-sent results and errors both go to view; nothing happens when it is null.
 */
class GetCodeCallback(private val presenter: LoginPhonePresenter) : ResponseCallback<BaseInfo>{

    override fun onSuccess(info: BaseInfo?) {
        presenter.view?.onGetCode(info!!)
    }

    override fun onError(e1: StatusError?) {
        presenter.view?.showError(e1)
    }
}

/*
 * Routes the identity verification result to the presenter's view. Success and error both call
 * onAuthFailed, passing either the info with a null error or a null info with the error.
 */
package app.mine.realname.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.real_name.presenter.RealNameAuthenticationPresenter

/**
 * 认证回调
 */
class BaseInfoCallback(val presenter: RealNameAuthenticationPresenter) : ResponseCallback<BaseInfo> {

    override fun onSuccess(info: BaseInfo?) {
        presenter.view?.onAuthFailed(info,null)
    }

    override fun onError(e1: StatusError?) {
        presenter.view?.onAuthFailed(null,e1)
    }
}

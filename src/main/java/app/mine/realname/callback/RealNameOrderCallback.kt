/*
 * Routes the order-creation result to the presenter's view. Success hands the order info to
 * onOrderCreated, and an error goes to showError instead.
 */
package app.mine.realname.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.RealNameOrderInfo
import com.cysarex.dorvotro_module_mine.real_name.presenter.RealNameAuthenticationPresenter

/**
 * 认证订单回调
 */
class RealNameOrderCallback(val presenter: RealNameAuthenticationPresenter) :
    ResponseCallback<RealNameOrderInfo> {
    override fun onSuccess(info: RealNameOrderInfo?) {
        // If the presenter's view is null, the result is dropped.
        presenter.view?.onOrderCreated(info)
    }

    override fun onError(e1: StatusError?) {
        presenter.view?.showError(e1)
    }
}

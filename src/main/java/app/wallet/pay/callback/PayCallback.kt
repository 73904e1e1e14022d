/*
 * Relays the result of the order pay-info request to the presenter's view. Success shows the pay
 * info and failure shows the error.
 */
package app.wallet.pay.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.OrderPayInfo
import com.cysarex.module_wallet.pay.presenter.PayPresenter

class PayCallback(private val presenter: PayPresenter) : ResponseCallback<OrderPayInfo> {
    override fun onSuccess(payInfo: OrderPayInfo?) {
        presenter.getView()?.showOrderPayInfo(payInfo!!)
    }

    override fun onError(error: StatusError?) {
        // Nothing runs when getView() returns null, so a detached view drops the result.
        presenter.getView()?.showError(error)
    }
}

/*
 * Forwards the exchange request outcome to the view's single show method, filling either the
 * result or the error and leaving the other null. Nothing happens once getView() returns null.
 */
package wallet.home.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.ExchangeDataInfo
import com.cysarex.module_wallet.home.presenter.WalletHomPresenter

class WalletHomeExchangeCallback(private val presenter: WalletHomPresenter) : ResponseCallback<ExchangeDataInfo> {
    override fun onSuccess(result: ExchangeDataInfo?) {
        presenter.getView()?.showExchangeResult(result, null)
    }

    override fun onError(error: StatusError?) {
        presenter.getView()?.showExchangeResult(null, error)
    }
}

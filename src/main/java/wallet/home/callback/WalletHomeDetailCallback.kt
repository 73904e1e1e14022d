/*
 * Forwards the wallet home request outcome to one view method, passing either the data or the
 * error and null in the other slot.
 */
package wallet.home.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.WalletHomeDataInfo
import com.cysarex.module_wallet.home.presenter.WalletHomPresenter

class WalletHomeDetailCallback(private val presenter: WalletHomPresenter) :
    ResponseCallback<WalletHomeDataInfo> {
    override fun onSuccess(info: WalletHomeDataInfo?) {
        // A null info on success reaches the view with both arguments null.
        presenter.getView()?.showWalletHomeResult(info, null)
    }

    override fun onError(error: StatusError?) {
        presenter.getView()?.showWalletHomeResult(null, error)
    }
}

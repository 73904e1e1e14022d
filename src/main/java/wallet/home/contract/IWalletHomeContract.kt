/*
 * Declares the wallet home MVP contract. The presenter's load calls lead to the model's fetch
 * calls, whose callbacks report back through the view's show methods. Each show method takes a
 * result and an error, and the callbacks fill one of them and leave the other null.
 */
package wallet.home.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.ExchangeDataInfo
import com.cysarex.module_wallet.data.WalletHomeDataInfo

interface IWalletHomeContract {
    interface View : BaseView {
        fun showExchangeResult(result: ExchangeDataInfo?, error: StatusError?)
        fun showWalletHomeResult(result: WalletHomeDataInfo?, error: StatusError?)
    }

    interface Model : ActivityPresenter {
        fun fetchExchange(type: Int, callback: ResponseCallback<ExchangeDataInfo>)
        fun fetchWalletHome(type: Int, callback: ResponseCallback<WalletHomeDataInfo>)
    }

    interface Presenter : LifecyclePresenter<View> {
        fun loadExchange(type: Int)
        fun loadWalletHome(type: Int)
    }
}

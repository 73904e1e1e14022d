/*
 * Declares the pay MVP contract. startPay on the presenter leads to the model's
 * requestOrderPayInfo, whose callback passes the OrderPayInfo to the view's showOrderPayInfo,
 * which takes a non-null value.
 */
package wallet.pay.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.module_wallet.data.OrderPayInfo

interface IPayContract {
    interface View : MvpView {
        fun showOrderPayInfo(orderPayInfo: OrderPayInfo)
    }

    interface Model : ActivityPresenter {
        fun requestOrderPayInfo(orderNo: String, callback: ResponseCallback<OrderPayInfo>)
    }

    interface Presenter : LifecyclePresenter<View> {
        fun startPay(orderNo: String)
    }
}

/*
 * Declares the roles for loading payment info by order number. The presenter takes the order
 * number, the model adds a callback for OrderPayInfo, and the view receives a non-null
 * OrderPayInfo.
 */
package com.cysarex.module_wallet.pay.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.module_wallet.data.OrderPayInfo

import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as RequestCallback
import app.mvp.presenter.ActivityPresenter as IModel
interface IPayContract {

    interface Presenter: IPresenter<View> {

        fun getPayInfo(orderNo: String)

    }

    interface View : IBaseView {

        fun onPayInfoLoaded(orderPayInfo: OrderPayInfo)

    }

    interface Model : IModel {

        fun loadPayInfo(orderNo: String, callback: RequestCallback<OrderPayInfo>)

    }

}

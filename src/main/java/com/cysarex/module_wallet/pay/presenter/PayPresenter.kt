/*
 * Presenter that answers a view's pay request by asking the model for an order's pay info, with
 * createModel supplying a PayModel.
 */
package com.cysarex.module_wallet.pay.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import app.wallet.pay.callback.PayCallback
import wallet.pay.contract.IPayContract
import wallet.pay.model.PayModel

class PayPresenter(view: IPayContract.View) :
    BasePresenter<IPayContract.Model, IPayContract.View>(view), IPayContract.Presenter {

    override fun startPay(orderNo: String) {
        // The callback gets this presenter instance.
        model.requestOrderPayInfo(orderNo, PayCallback(this))
    }


    override fun createModel(): IPayContract.Model {
        return PayModel()
    }

}

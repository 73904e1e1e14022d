/*
 * Declares the presenter, view and model roles for loading the wallet home detail and the exchange
 * data. Each presenter call takes a type. A model method mirrors it and adds a callback typed to
 * the data the matching view method gets.
 */
package com.cysarex.module_wallet.home.contract

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.module_wallet.data.ExchangeDataInfo
import com.cysarex.module_wallet.data.WalletHomeDataInfo

import app.mvp.fragment.BaseView as IStatusView
import app.http.callback.ResponseCallback as RequestCallback
import app.mvp.presenter.ActivityPresenter as IModel
interface IWalletHomeContract {

    interface Presenter : IPresenter<View> {

        fun getDetail(type: Int)

        fun exChange(type: Int)

    }

    interface View : IStatusView {

        /**
         * Both parameters are nullable, so this one callback can carry a result or a StatusError,
         * and each must be null-checked.
         */
        fun onWalletHomeDataLoaded(info: WalletHomeDataInfo?, error: StatusError?)

        fun onExchangeDataLoaded(info: ExchangeDataInfo?, error: StatusError?)

    }

    interface Model : IModel {

        fun loadDetail(type: Int, callback: RequestCallback<WalletHomeDataInfo>)

        fun loadExchange(type: Int, callback: RequestCallback<ExchangeDataInfo>)

    }
}

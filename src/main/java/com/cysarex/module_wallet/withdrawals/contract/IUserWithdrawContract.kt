/*
 * Declares the roles for a withdrawal screen that loads page info, fetches an Alipay auth string,
 * binds an account and submits a withdrawal. Each presenter method is mirrored by a model method
 * with the same arguments plus a callback. That callback's type matches the argument of the
 * corresponding view method.
 */
package com.cysarex.module_wallet.withdrawals.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo

import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as RequestCallback
import app.mvp.presenter.ActivityPresenter as IModel
interface IUserWithdrawContract {

    interface Presenter : IPresenter<View> {

        fun getPageInfo()

        fun getAlipayAuthInfo()

        fun bind(openId: String, nickname: String, type: Int, aliname: String, unionid: String)

        /**
         * Selects the amount by withdrawalMoneySettingId rather than the money string used in
         * IWithdrawalsContract.
         */
        fun withdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String)

    }

    interface View : IBaseView {

        fun onPageInfoLoaded(withdrawalsPageInfo: WithdrawalsPageInfo)

        fun onAlipayAuthInfoLoaded(alipayAuthInfo: String)

        fun onBindResult(info: BaseInfo)

        fun onWithdrawSuccess(success: WithdrawSuccessInfo)


    }

    interface Model : IModel {

        fun loadPageInfo(callback: RequestCallback<WithdrawalsPageInfo>)

        fun loadAlipayAuthInfo(callback: RequestCallback<String>)

        /**
         * Takes the same five account fields as the presenter's bind, plus a callback typed to the
         * BaseInfo that onBindResult receives.
         */
        fun bind(openId: String, nickname: String, type: Int, aliname: String, unionid: String, callback: RequestCallback<BaseInfo>)

        fun withdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String, callback: RequestCallback<WithdrawSuccessInfo>)

    }

}

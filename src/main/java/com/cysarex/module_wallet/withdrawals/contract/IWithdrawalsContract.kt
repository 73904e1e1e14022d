/*
 * Declares the roles for a withdrawal screen that loads page info, fetches an Alipay auth string,
 * binds an account and submits a withdrawal. The view gets each result as a non-null value, and
 * these methods have no error parameter. Model methods repeat the presenter arguments and add a
 * callback of the result type.
 */
package com.cysarex.module_wallet.withdrawals.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo

import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as RequestCallback
import app.mvp.presenter.ActivityPresenter as IModel
interface IWithdrawalsContract {

    interface Presenter : IPresenter<View> {

        fun getPageInfo()

        fun getAlipayAuthInfo()

        fun bind(openId: String, nickname: String, type: Int, aliname: String, unionid: String)

        /**
         * The amount travels as a String withdrawalMoney, unlike IUserWithdrawContract, which
         * passes a setting id.
         */
        fun withdraw(type: Int, payPassword: String, withdrawalMoney: String)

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

        fun bind(openId: String, nickname: String, type: Int, aliname: String, unionid: String, callback: RequestCallback<BaseInfo>)

        fun withdraw(type: Int, payPassword: String, withdrawalMoney: String, callback: RequestCallback<WithdrawSuccessInfo>)

    }

}

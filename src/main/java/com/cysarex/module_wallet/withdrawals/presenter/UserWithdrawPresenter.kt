package com.cysarex.module_wallet.withdrawals.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import wallet.withdrawals.callback.UserWithdrawBaseCallback
import wallet.withdrawals.callback.UserWithdrawPageCallback
import wallet.withdrawals.callback.UserWithdrawStringCallback
import wallet.withdrawals.callback.UserWithdrawSuccessCallback
import wallet.withdrawals.contract.IUserWithdrawContract
import wallet.withdrawals.model.UserWithdrawModel

/**
 * User withdrawal: loads the withdrawal page, asks for the Alipay sign, binds an account and submits
 * a withdrawal; the callbacks hand each reply to the view.
 */
class UserWithdrawPresenter(view: IUserWithdrawContract.View) :
    BasePresenter<IUserWithdrawContract.Model, IUserWithdrawContract.View>(view), IUserWithdrawContract.Presenter {

    override fun createModel(): IUserWithdrawContract.Model = UserWithdrawModel()

    override fun loadWithdrawDetail() {
        model?.loadWithdrawalsPage(UserWithdrawPageCallback(this))
    }

    override fun requestAlipaySign() {
        // Each call builds its own callback bound to this presenter; when model is null, nothing
        // is sent and the view gets no reply.
        model?.requestAlipaySign(UserWithdrawStringCallback(this))
    }

    override fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String) {
        model?.bindAlipay(openId, nickname, type, aliname, unionid, UserWithdrawBaseCallback(this))
    }

    /**
     * Submits a preset amount by its setting id, where WithdrawalsPresenter sends a typed amount
     * as text.
     */
    override fun submitWithdraw(withdrawalMoneySettingId: Int, type: Int, payPassword: String) {
        model?.submitWithdraw(withdrawalMoneySettingId, type, payPassword, UserWithdrawSuccessCallback(this))
    }
}

package com.cysarex.module_wallet.withdrawals.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import wallet.withdrawals.callback.WithdrawBaseCallback
import wallet.withdrawals.callback.WithdrawPageCallback
import wallet.withdrawals.callback.WithdrawStringCallback
import wallet.withdrawals.callback.WithdrawSuccessCallback
import wallet.withdrawals.contract.IWithdrawalsContract
import wallet.withdrawals.model.WithdrawalsModel

/**
 * Withdrawal of a typed amount: loads the withdrawal page, asks for the Alipay sign, binds an
 * account and submits the amount; the callbacks hand each reply to the view.
 */
class WithdrawalsPresenter(view: IWithdrawalsContract.IWithdrawalsView) :
    BasePresenter<IWithdrawalsContract.IWithdrawalsModel, IWithdrawalsContract.IWithdrawalsView>(view),
    IWithdrawalsContract.IWithdrawalsPresenter {

    override fun createModel(): IWithdrawalsContract.IWithdrawalsModel = WithdrawalsModel()

    override fun loadWithdrawDetail() {
        model?.loadWithdrawalsPage(WithdrawPageCallback(this))
    }

    override fun requestAlipaySign() {
        // The view reads this reply as JSON: status, then result.authInfo.
        model?.requestAlipaySign(WithdrawStringCallback(this))
    }

    override fun bindAlipay(openId: String, nickname: String, type: Int, aliname: String, unionid: String) {
        // After the reply the view reloads the page, so the new binding shows.
        model?.bindAlipay(openId, nickname, type, aliname, unionid, WithdrawBaseCallback(this))
    }

    override fun submitWithdraw(type: Int, payPassword: String, withdrawalMoney: String) {
        // withdrawalMoney is the field's text as typed; nothing here parses or rounds it.
        model?.submitWithdraw(type, payPassword, withdrawalMoney, WithdrawSuccessCallback(this))
    }
}

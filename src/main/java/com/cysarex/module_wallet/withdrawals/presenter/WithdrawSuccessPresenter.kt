/*
 * Ties the withdraw-success view to its presenter. The base presenter takes its model from
 * createModel, and this class returns a new WithdrawSuccessModel there.
 */
package com.cysarex.module_wallet.withdrawals.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import wallet.withdrawals.contract.IWithdrawSuccessContract
import wallet.withdrawals.model.WithdrawSuccessModel

//接口实现
class WithdrawSuccessPresenter(view: IWithdrawSuccessContract.View) :
    BasePresenter<IWithdrawSuccessContract.Model, IWithdrawSuccessContract.View>(view),
    IWithdrawSuccessContract.Presenter {
    override fun createModel(): IWithdrawSuccessContract.Model {
        return WithdrawSuccessModel()
    }
}

/*
 * Declares presenter, view and model roles for the withdrawal success screen, and none of them
 * adds a method beyond its parent.
 */
package com.cysarex.module_wallet.withdrawals.contract

import com.cysarex.lib_mvp.presenter.IPresenter

import app.mvp.fragment.BaseView as IBaseView
import app.mvp.presenter.ActivityPresenter as IModel
interface IWithdrawSuccessContract {

    interface Presenter : IPresenter<View>

    interface View : IBaseView

    interface Model : IModel

}

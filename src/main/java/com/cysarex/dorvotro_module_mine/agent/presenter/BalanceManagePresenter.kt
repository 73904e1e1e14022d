package com.cysarex.dorvotro_module_mine.agent.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.agent.callback.BalancePageCallback
import com.cysarex.dorvotro_module_mine.agent.contract.IBalanceManageContract
import mine.agent.repo.BalanceRepo

/**
 *
 * 余额业务实现
 */
class BalanceManagePresenter(view: IBalanceManageContract.View) :
    BasePresenter<IBalanceManageContract.Model, IBalanceManageContract.View>(
        view
    ), IBalanceManageContract.Presenter {

    companion object {
        /** The attached view, or null once detached (the callback asks through this). */
        fun viewOf(presenter: BalanceManagePresenter): IBalanceManageContract.View? = presenter.view
    }

    /**
     * Supplies the model this presenter sends requests to; each call builds a new BalanceRepo, and
     * loadBalancePage reaches it through the inherited model.
     */
    override fun createModel(): IBalanceManageContract.Model {
        return BalanceRepo()
    }

    /**
     * 请求关键业务数据服务
     */
    override fun loadBalancePage() {
        //获取最新的数据
        model.requestBalancePage(BalancePageCallback(this))
    }


}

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

    /**
     * Supplies the model this presenter sends requests to; each call builds a new BalanceRepo, and
     * getPageInfo reaches it through the inherited model.
     */
    override fun createModel(): IBalanceManageContract.Model {
        return BalanceRepo()
    }

    /**
     * 请求关键业务数据服务
     */
    override fun getPageInfo() {
        //获取最新的数据
        model.requestBalancePage(BalancePageCallback(this))
    }


}

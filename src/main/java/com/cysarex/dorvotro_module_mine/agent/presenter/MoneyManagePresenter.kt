package com.cysarex.dorvotro_module_mine.agent.presenter

import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyManageContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.agent.callback.MoneyManageCallback
import mine.agent.repo.MoneyRepo

/**
 * 资金管理 --Presenter. Answers reach the view only while it is attached.
 */
class MoneyManagePresenter(view: IMoneyManageContract.View) :
    BasePresenter<IMoneyManageContract.Model, IMoneyManageContract.View>(view),
    IMoneyManageContract.Presenter {

    companion object {
        /** The attached view, or null once detached (the callback asks through this). */
        fun viewOf(presenter: MoneyManagePresenter): IMoneyManageContract.View? = presenter.view
    }

    override fun createModel(): IMoneyManageContract.Model = MoneyRepo()

    override fun loadMoneyPage(agencyId: Int) {
        // agencyId is forwarded unchanged. With no model the request is skipped and the view hears
        // nothing.
        model?.requestMoneyPage(agencyId, MoneyManageCallback(this))
    }
}

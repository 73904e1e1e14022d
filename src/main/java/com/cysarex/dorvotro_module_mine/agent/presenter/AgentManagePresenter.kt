package com.cysarex.dorvotro_module_mine.agent.presenter

import com.cysarex.dorvotro_module_mine.agent.contract.IAgentManageContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.agent.callback.AgentHeaderCallback
import mine.agent.callback.AgentIncomeCallback
import mine.agent.repo.AgentRepo

/**
 * 代理管理 --Presenter: the header, then the income figures of one period. Answers reach the view
 * only while it is attached.
 */
class AgentManagePresenter(view: IAgentManageContract.View) :
    BasePresenter<IAgentManageContract.Model, IAgentManageContract.View>(view),
    IAgentManageContract.Presenter {

    companion object {
        /** The attached view, or null once detached (the callbacks ask through this). */
        fun viewOf(presenter: AgentManagePresenter): IAgentManageContract.View? = presenter.view
    }

    override fun createModel(): IAgentManageContract.Model = AgentRepo()

    override fun loadHeader(agencyId: Int) {
        // Header and income are separate requests with separate callbacks, so either may answer
        // first.
        model?.requestHeader(agencyId, AgentHeaderCallback(this))
    }

    override fun loadIncomeData(agencyId: Int, type: Int) {
        // type chooses the period of the income figures and is forwarded unchanged.
        model?.requestIncomeData(agencyId, type, AgentIncomeCallback(this))
    }
}

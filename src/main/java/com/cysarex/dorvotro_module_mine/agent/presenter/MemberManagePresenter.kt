package com.cysarex.dorvotro_module_mine.agent.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import mine.agent.callback.AgentMemberCallback
import com.cysarex.dorvotro_module_mine.agent.contract.IMemberManageContract
import mine.agent.repo.AgentMemberRepo

/**
 * 成员管理 业务实现
 */
class MemberManagePresenter(view: IMemberManageContract.View)
    : BasePresenter<IMemberManageContract.Model,IMemberManageContract.View>(view),
IMemberManageContract.Presenter{
    companion object {
        /** The attached view, or null once detached (the callback asks through this). */
        fun viewOf(presenter: MemberManagePresenter): IMemberManageContract.View? = presenter.view
    }

    /**
     * Supplies the model behind this presenter; each call builds a new AgentMemberRepo, which
     * loadMemberList uses.
     */
    override fun createModel(): IMemberManageContract.Model =AgentMemberRepo()



    /**
     * 请求成员列表服务
     */
    override fun loadMemberList() {
        // A new callback per request is given this presenter, so the member list result comes back
        // here.
        model.requestMemberList(AgentMemberCallback(this))
    }
}

package com.cysarex.dorvotro_module_mine.agent.presenter

import app.http.callback.ResponseCallback
import com.cysarex.dorvotro_module_mine.agent.contract.IApplyAgentServiceContract
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.lib_res.data.BaseInfo
import mine.agent.callback.AgentLvListCallback
import mine.agent.callback.ApplyAgentInfoCallback
import mine.agent.callback.ApplyAgentServiceCallback
import mine.agent.repo.ApplyAgentRepo

/**
 * 申请代理或服务商、商务合作 --Presenter. Answers reach the view only while it is attached.
 */
class ApplyAgentServicePresenter(view: IApplyAgentServiceContract.View) :
    BasePresenter<IApplyAgentServiceContract.Model, IApplyAgentServiceContract.View>(view),
    IApplyAgentServiceContract.Presenter {

    companion object {
        /** The attached view, or null once detached (the callbacks ask through this). */
        fun viewOf(presenter: ApplyAgentServicePresenter): IApplyAgentServiceContract.View? = presenter.view
    }

    override fun createModel(): IApplyAgentServiceContract.Model = ApplyAgentRepo()

    override fun loadAgentLvList() {
        model?.requestAgentLvList(AgentLvListCallback(this))
    }

    override fun loadApplyAgent() {
        model?.requestApplyAgent(ApplyAgentInfoCallback(this))
    }

    override fun businessCooperate(name: String, mobile: String, wechat: String, content: String) {
        // Answered here in place rather than through a callback class. view is read when the reply
        // arrives, so a reply after detach is dropped.
        model?.submitContact(name, mobile, wechat, content, object : ResponseCallback<BaseInfo?> {
            override fun onSuccess(data: BaseInfo?) {
                // Success passes data with a null error, and failure the reverse, so the view can
                // branch on error.
                view?.onBusinessCooperate(data, null)
            }

            override fun onError(error: StatusError?) {
                view?.onBusinessCooperate(null, error)
            }
        })
    }

    override fun applyForAgent(linkman: String, mobile: String, companyName: String, companyAddress: String, dutyParagraph: String, city: String, applyRemark: String, level: Int) {
        // No field is checked here, so empty strings reach the model as they are.
        model?.applyForAgent(linkman, mobile, companyName, companyAddress, dutyParagraph, city, applyRemark, level, ApplyAgentServiceCallback(this))
    }
}

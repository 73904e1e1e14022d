/*
 * Model, view and presenter contract for the agent or service-provider application page. The
 * presenter's four calls mirror the model's four requests, which take a ResponseCallback each.
 * Results reach the view as an info object paired with a StatusError.
 */
package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.AgentLvListInfo
import com.cysarex.dorvotro_module_mine.info.ApplyAgentInfo

/**
 * 申请代理或服务商 --Contract
 */
interface IApplyAgentServiceContract {
    /**
     * The model returns nothing directly and reports every outcome only through the callback it is
     * given.
     */
    interface Model : ActivityPresenter {
        fun requestAgentLvList(callback: ResponseCallback<AgentLvListInfo>)

        /**
         * Its info is what the view receives in showApplyAgent.
         */
        fun requestApplyAgent(callback: ResponseCallback<ApplyAgentInfo>)

        /**
         * 申请代理
         */
        fun applyForAgent(linkman: String, mobile: String, companyName: String, companyAddress: String, dutyParagraph: String, city: String, applyRemark: String, level: Int, baseCallback: ResponseCallback<BaseInfo?>)

        /**
         * 商务合作：提交联系方式
         */
        fun submitContact(name: String, mobile: String, wechat: String, content: String, baseCallback: ResponseCallback<BaseInfo?>)
    }

    /**
     * Each view method takes both a payload and a StatusError, so one method handles both success
     * and failure for that request.
     */
    interface View : BaseView {
        fun showApplyAgent(info: ApplyAgentInfo?, error: StatusError?)

        /**
         * Receives the level list that the model's requestAgentLvList fetches.
         */
        fun showAgentLvList(info: AgentLvListInfo?, error: StatusError?)

        /**
         * 商务合作提交结果
         */
        fun onBusinessCooperate(baseInfo: BaseInfo?, statusError: StatusError?)

        /**
         * 申请代理提交结果
         */
        fun onApplyAgent(baseInfo: BaseInfo?, statusError: StatusError?)
    }

    /**
     * The presenter is typed to this View through LifecyclePresenter. The level Int it passes to
     * applyForAgent goes to the model unchanged in type.
     */
    interface Presenter : LifecyclePresenter<View> {
        /**
         * Pairs with requestAgentLvList and with the view's showAgentLvList.
         */
        fun loadAgentLvList()
        /**
         * 请求是否已经申请代理信息
         */
        fun loadApplyAgent()

        /**
         * 商务合作：提交姓名、手机、微信和合作内容
         */
        fun businessCooperate(name: String, mobile: String, wechat: String, content: String)

        /**
         * 申请代理：提交申请表
         */
        fun applyForAgent(linkman: String, mobile: String, companyName: String, companyAddress: String, dutyParagraph: String, city: String, applyRemark: String, level: Int)
    }


}

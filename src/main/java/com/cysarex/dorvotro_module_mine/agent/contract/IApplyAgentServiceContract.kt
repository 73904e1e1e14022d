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
     * Model calls report results only through the callback passed in.
     */
    interface Model : ActivityPresenter {
        fun requestAgentLvList(callback: ResponseCallback<AgentLvListInfo>)

        /**
         * Tells whether an application already exists before the form is offered.
         */
        fun requestApplyAgent(callback: ResponseCallback<ApplyAgentInfo>)

        /**
         * 申请代理或服务商
         * 参数含义：type:2 代理，type 3 服务商
         * identity_level 身份等级:1 店主 2 社区代理 3 大区代理 4 服务商,controller_level 管控等级
         * character_name 角色名称，mobile 手机，
         * realname 真实名称，image_realphoto 真实照片 （base64）--
         * applyFiveLevel 申请角色的最高五级
         */
        fun requestAgentApply(type: String, identity_level: String, controller_level: String, character_name: String,
                              mobile: String,
                              realname: String, image_realphoto: String,applyFiveLevel :Int, callback: ResponseCallback<BaseInfo>)

        /**
         * 校验手机号 及姓名 --两者传一个
         */
        fun requestCheckAgent(type: String, mobile: String, realname: String, controller_level: String, callback: ResponseCallback<BaseInfo>)
    }

    interface View : BaseView {
        /**
         * Each show method gets either info or error, so views must handle both being null.
         */
        fun showApplyAgent(info: ApplyAgentInfo?, error: StatusError?)

        fun showAgentLvList(info: AgentLvListInfo?, error: StatusError?)
        /**
         * 展示检验后手机号在不在系统
         */
        fun showCheckResult(info: BaseInfo?, error: StatusError?)

        /**
         * 取消提交
         */
        fun showCancelResult(info: BaseInfo?, error: StatusError?)
    }

    interface Presenter : LifecyclePresenter<View> {
        /**
         * Level list that fills the choices for identity and controller level.
         */
        fun loadAgentLvList()
        /**
         * 请求是否已经申请代理信息
         */
        fun loadApplyAgent()

        /**
         * 审核手机号 -- 两者传一个
         */
        fun checkAgent(type: String, mobile: String, controller_level: String, realname: String)

        /**
         *  区级Id：4 市级Id：3 省级ID 2 省级以下全部是1 成为代理
         */
        fun applyAgent(type: String, identity_level: String, controller_level: String, character_name: String,
                       image_realphoto: String, realname: String, mobile: String, applyFiveLevel:Int)
    }


}

package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.AgentHeaderInfo
import com.cysarex.dorvotro_module_mine.info.AgentIncomeDataInfo

/**
 * Description : 代理管理接口管理类
 */
interface IAgentManageContract {

    interface Model : ActivityPresenter {

        /**
         * Header data for the given agent type, loaded once per page.
         */
        fun requestHeader(agentType: Int, callback: ResponseCallback<AgentHeaderInfo>)

        /**
         * Income data is paged; the same agentType should be passed as for the header.
         */
        fun requestIncomeData(agentType: Int, page: Int, callback: ResponseCallback<AgentIncomeDataInfo>)

    }

    interface View : MvpView {

        /**
         * Receives a non-null header, so the presenter must filter out empty results first.
         */
        fun showHeader(info: AgentHeaderInfo)

        fun showIncomeData(info: AgentIncomeDataInfo)

    }

    interface Presenter : LifecyclePresenter<View> {

        /**
         * The type passed here selects which agent's header is shown.
         */
        fun loadHeader(agentType: Int)

        fun loadIncomeData(agentType: Int, page: Int)

    }

}

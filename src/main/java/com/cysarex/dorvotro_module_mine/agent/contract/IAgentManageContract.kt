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
         * Header data of the given agency, loaded once per page.
         */
        fun requestHeader(agencyId: Int, callback: ResponseCallback<AgentHeaderInfo>)

        /**
         * Income data of one period (type: 1 this week, 2 this month, 3 all); the same agencyId
         * should be passed as for the header.
         */
        fun requestIncomeData(agencyId: Int, type: Int, callback: ResponseCallback<AgentIncomeDataInfo>)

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
         * The id passed here selects which agency's header is shown.
         */
        fun loadHeader(agencyId: Int)

        fun loadIncomeData(agencyId: Int, type: Int)

    }

}

/*
 * Contract for the member management page. It pairs one model request for the member list with one
 * presenter load call and one view display call.
 */
package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.AgentMemberMngInfo

/**
 * Description : 成员管理接口类
 */
interface IMemberManageContract {

    interface Model : ActivityPresenter {

        fun requestMemberList(callback: ResponseCallback<AgentMemberMngInfo>)

    }

    interface View : MvpView {

        /**
         * Accepts null, so a missing result can still be passed through to the view.
         */
        fun showMemberList(info: AgentMemberMngInfo?)

    }

    interface Presenter : LifecyclePresenter<View> {

        fun loadMemberList()

    }

}

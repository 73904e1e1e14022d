/*
 * Contract for the balance management page. It pairs one model request, delivered through a
 * ResponseCallback, with one presenter load call and one view display call.
 */
package com.cysarex.dorvotro_module_mine.agent.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.BalancePageInfo

/**
 * Description : 余额管理接口管理类
 */
interface IBalanceManageContract {

    interface Model : ActivityPresenter {

        /**
         * 请求余额管理页面
         */
        fun requestBalancePage(callback: ResponseCallback<BalancePageInfo>)

    }

    interface View : MvpView {

        /**
         * Takes a non-null info, so failures have to be handled before this is called.
         */
        fun showBalancePage(info: BalancePageInfo)

    }

    interface Presenter : LifecyclePresenter<View> {

        fun loadBalancePage()

    }

}

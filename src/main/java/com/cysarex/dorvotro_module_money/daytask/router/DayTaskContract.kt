/*
 * Declares the three roles of the day-task screen. The presenter takes user actions and load
 * requests. The model issues the network calls and reports back through ResponseCallback. The view
 * receives each outcome as a result-and-error pair.
 */
package com.cysarex.dorvotro_module_money.daytask.router

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignList

interface DayTaskContract {

    interface Presenter : LifecyclePresenter<View2> {
        fun share(taskId: Int)
        fun claimAward(taskId: Int, status: Int)
        fun getData()
        fun refresh()
    }

    /**
     * Each view callback gets a result and an error, and the presenter callbacks set exactly one
     * of the two.
     */
    interface View2 : BaseView {
        fun onSignIn(signInfo: DayTaskSignInfo?, error: StatusError?)
        fun onSignList(signs: DayTaskSignList?, error: StatusError?)
        fun onAward(taskId: Int, info: BaseInfo?, error: StatusError?)
    }

    /**
     * Every model method except shareTask reports its response through a callback. shareTask takes
     * no callback, so its outcome is never returned.
     */
    interface Model : ActivityPresenter {
        fun shareTask(taskId: Int)
        fun receiveAward(taskId: Int, callback: ResponseCallback<BaseInfo>)
        fun addSign(callback: ResponseCallback<DayTaskSignInfo>)
        fun loadSignList(callback: ResponseCallback<DayTaskSignList>)
    }
}

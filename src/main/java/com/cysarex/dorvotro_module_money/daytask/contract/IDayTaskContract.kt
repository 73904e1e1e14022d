/*
 * Declares the day-task MVP contract. Three Model requests return through a Callback, each View
 * method gets a nullable result with a nullable StatusError, and Presenter is typed on this View
 * through IPresenter.
 */
package com.cysarex.dorvotro_module_money.daytask.contract

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import app.http.callback.ResponseCallback as Callback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
interface IDayTaskContract {

    interface Model : IBaseModel {
        fun requestAward(id: Int, callback: Callback<BaseInfo>)

        fun requestSignInfo(callback: Callback<DayTaskSignInfo>)

        fun requestSignList(callback: Callback<DayTaskSignList>)

        /**
         * Unlike the other Model requests, this takes no callback.
         */
        fun requestSign(taskId: Int)
    }

    interface Presenter : IPresenter<View> {
        fun getData()

        fun sign()

        /**
         * type has no counterpart in requestAward, while onAwardResult takes a type as its first
         * argument.
         */
        fun getAward(id: Int, type: Int)

        fun onDayTaskCallback(taskId: Int)
    }

    interface View : IBaseView {
        fun onAwardResult(type: Int, baseInfo: BaseInfo?, error: StatusError?)

        fun onSignInfo(signInfo: DayTaskSignInfo?, error: StatusError?)

        fun onSignList(signList: DayTaskSignList?, error: StatusError?)
    }
}

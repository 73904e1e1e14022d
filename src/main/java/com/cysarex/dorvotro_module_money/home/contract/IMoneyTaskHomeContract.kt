/*
 * Declares the task home MVP contract. The Model can request the combined home data, a task list
 * page and the task part info through Callbacks, and the list View gets a TaskHomeInfo or a
 * StatusError.
 */
package com.cysarex.dorvotro_module_money.home.contract

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_money.data.TaskHomeInfo
import com.cysarex.dorvotro_module_money.data.TaskListInfo
import com.cysarex.dorvotro_module_money.data.TaskPartInfo
import app.http.callback.ResponseCallback as Callback
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IBaseListView
interface IMoneyTaskHomeContract {

    interface Model : IBaseModel {
        /**
         * Takes a loading flag beside the page, which Presenter.getData calls showLoading.
         */
        fun requestTaskHome(page: Int, isLoading: Boolean, callback: Callback<TaskHomeInfo>)

        fun requestTaskList(page: Int, callback: Callback<TaskListInfo>)

        fun requestTaskPart(callback: Callback<TaskPartInfo>)
    }

    interface Presenter : IPresenter<View> {
        fun getData(pager: Int, showLoading: Boolean)
    }

    interface View : IBaseListView {
        fun onHomeInfo(taskHomeInfo: TaskHomeInfo?, statusError: StatusError?)
    }
}

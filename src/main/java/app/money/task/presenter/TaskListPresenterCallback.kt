/*
 * Passes a task list page's rows, or the failure, to the presenter's view. With no view, the
 * outcome is dropped.
 */
package app.money.task.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskListInfo
import com.cysarex.dorvotro_module_money.home.presenter.MoneyTaskHomePresenter

class TaskListPresenterCallback(
    private val presenter: MoneyTaskHomePresenter
) : ResponseCallback<TaskListInfo> {
    override fun onSuccess(t: TaskListInfo?) {
        // The value is null if any level of the reply is missing.
        presenter.view?.onDataLoaded(t?.result?.data)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.onLoadFailed(e)
    }
}

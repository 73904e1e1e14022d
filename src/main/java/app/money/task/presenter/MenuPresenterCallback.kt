package app.money.task.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import com.cysarex.dorvotro_module_money.home.presenter.MoneyTaskHomePresenter

/**
 * Sends the combined banner and menu list, or the error, to the view. If the view is null, the
 * outcome is dropped. An error only shows its message, so the task list stays as it is.
 */
class MenuPresenterCallback(
    private val presenter: MoneyTaskHomePresenter
) : ResponseCallback<MutableList<TaskMenuMulItem>> {
    override fun onSuccess(t: MutableList<TaskMenuMulItem>?) {
        presenter.view?.onMenuLoaded(t)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.showError(e)
    }
}

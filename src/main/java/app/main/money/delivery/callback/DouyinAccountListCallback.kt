/*
 * Forwards the Douyin account list response to the presenter's current view through
 * onDouyinAccountsLoaded. On success the error argument is null, and on failure the list argument
 * is null.
 */
package app.main.money.delivery.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.cysarex.dorvotro_module_money.detail.presenter.TaskDeliveryPresenter

class DouyinAccountListCallback(val presenter: TaskDeliveryPresenter) : ResponseCallback<TaskDouyinAccountListInfo> {
    override fun onSuccess(info: TaskDouyinAccountListInfo?) {
        // The view is read when the callback fires, so the result is dropped if no view is
        // attached.
        presenter.view?.onDouyinAccountsLoaded(info, null)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.onDouyinAccountsLoaded(null, e)
    }
}

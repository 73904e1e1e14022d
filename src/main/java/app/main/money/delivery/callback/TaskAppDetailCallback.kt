/*
 * Delivers the app detail response to the presenter's view through onAppDetailLoaded. The error
 * argument is null on success and the info argument is null on failure.
 */
package app.main.money.delivery.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.dorvotro_module_money.detail.presenter.TaskDeliveryPresenter

class TaskAppDetailCallback(val presenter: TaskDeliveryPresenter) : ResponseCallback<TaskAppDetailInfo> {
    override fun onSuccess(info: TaskAppDetailInfo?) {
        // A null view drops the result without notice.
        presenter.view?.onAppDetailLoaded(info, null)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.onAppDetailLoaded(null, e)
    }
}

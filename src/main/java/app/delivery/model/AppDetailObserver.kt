package app.delivery.model

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import g.a.J
import g.a.c.c_2

class AppDetailObserver(val model: TaskDeliveryModel, val callback: ResponseCallback<TaskAppDetailInfo>) : J<TaskAppDetailInfo> {
    override fun a(d: c_2) {
        // Loading is shown when the subscription starts and hidden after success or error.
        model.showLoading(3)
    }

    override fun a(detail: TaskAppDetailInfo) {
        callback.onSuccess(detail)
        model.dismissLoading()
    }

    override fun onError(e: Throwable) {
        callback.onError(StatusError(e))
        model.dismissLoading()
    }

    override fun onComplete() {

    }
}

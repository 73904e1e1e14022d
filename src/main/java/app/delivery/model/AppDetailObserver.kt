/*
 * Delivers the zipped app-detail result to the caller's ResponseCallback and owns the loading
 * indicator. The indicator is shown on subscription and dismissed after either the single result
 * or an error, so completion has nothing left to do.
 */
package app.delivery.model

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class AppDetailObserver(val model: TaskDeliveryModel, val callback: ResponseCallback<TaskAppDetailInfo>) : Observer<TaskAppDetailInfo> {
    override fun onSubscribe(d: Disposable) {
        model.showLoading(3)
    }

    override fun onNext(detail: TaskAppDetailInfo) {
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

/*
 * Receives the zipped banner-and-menu list on the main thread and hands it, or the error wrapped
 * as a StatusError, to the caller's callback, then closes the loading indicator.
 */
package app.money.task.model

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskMenuMulItem
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class HomeMenuObserver(
    private val model: MoneyTaskHomeModel,
    private val showLoading: Boolean,
    private val callback: ResponseCallback<MutableList<TaskMenuMulItem>>
) : Observer<MutableList<TaskMenuMulItem>> {
    override fun onError(e: Throwable) {
        callback.onError(StatusError(e))
        model.dismissLoading()
    }

    override fun onSubscribe(d: Disposable) {
        if (showLoading) {
            // The indicator opens at subscription, before any result arrives.
            model.showLoading(3)
        }
    }

    override fun onNext(t: MutableList<TaskMenuMulItem>) {
        callback.onSuccess(t)
        model.dismissLoading()
    }

    override fun onComplete() {
    }
}

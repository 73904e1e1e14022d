/*
 * Bridges a response callback into an Rx emitter: a banner result becomes the next item, and an
 * error becomes a Throwable carrying its text.
 */
package app.money.task.model

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.TaskBannerInfo
import io.reactivex.ObservableEmitter

class BannerEmitterCallback(
    private val emitter: ObservableEmitter<TaskBannerInfo>
) : ResponseCallback<TaskBannerInfo> {

    override fun onSuccess(t: TaskBannerInfo?) {
        // This is skipped once the emitter is disposed, so nothing is pushed late.
        if (!emitter.isDisposed) {
            emitter.onNext(t!!)
        }
    }

    override fun onError(e: StatusError?) {
        if (!emitter.isDisposed) {
            emitter.onError(Throwable(e?.errText))
        }
    }

}

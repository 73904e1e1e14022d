/*
 * Bridges one OkGo JSON response for app details into an RxJava emitter, so that
 * TaskDeliveryModel.fetchAppDetail can zip it with the Douyin account request. A successful parse
 * pushes the body as the stream's item, and onComplete is never called here.
 */
package app.delivery.model

import app.http.callback.JsonCallback
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.lib_http.data.StatusError
import com.lzy.okgo.model.Response
import io.reactivex.ObservableEmitter

class AppDetailJsonCallback(val emitter: ObservableEmitter<TaskAppDetailInfo>, c: Class<TaskAppDetailInfo>) : JsonCallback<TaskAppDetailInfo>(c) {

    override fun onError(response: Response<TaskAppDetailInfo>?) {
        super.onError(response)
        // A failed request becomes a stream error carrying the StatusError text (the server's message).
        emitter.onError(Throwable(StatusError(response?.exception).errText))
    }

    override fun onSuccess(response: Response<TaskAppDetailInfo>?) {
        super.onSuccess(response)
        emitter.onNext(response?.body()!!)
    }
}

/*
 * Does for the Douyin account list what AppDetailJsonCallback does for app details. A parsed body
 * becomes the stream's item, and a failure becomes a stream error whose message is the StatusError
 * text built from the response exception. onComplete is never called here.
 */
package app.delivery.model

import app.http.callback.JsonCallback
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.cysarex.lib_http.data.StatusError
import com.lzy.okgo.model.Response
import io.reactivex.ObservableEmitter

class DouyinAccountCallback(val emitter: ObservableEmitter<TaskDouyinAccountListInfo>, c: Class<TaskDouyinAccountListInfo>) : JsonCallback<TaskDouyinAccountListInfo>(c) {

    override fun onError(response: Response<TaskDouyinAccountListInfo>?) {
        super.onError(response)
        emitter.onError(Throwable(StatusError(response?.exception).errText))
    }

    override fun onSuccess(response: Response<TaskDouyinAccountListInfo>?) {
        super.onSuccess(response)
        emitter.onNext(response?.body()!!)
    }
}

/*
 * Bridges the OkGo upload result into the upload observable's emitter.
 */
package module.mine.advice.model

import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import com.lzy.okgo.model.Response
import io.reactivex.ObservableEmitter
import app.http.callback.JsonCallback

/**
 *  图片上传回调
 */
class UploadFileCallback(private val emitter: ObservableEmitter<UpLoadFileInfo>, clazz: Class<UpLoadFileInfo>) : JsonCallback<UpLoadFileInfo>(clazz) {

    override fun onError(response: Response<UpLoadFileInfo>?) {
        // Failure becomes onError with the exception's message, which ends the zip and reaches
        // AdviceObserver.onError.
        super.onError(response)
        // A failed upload becomes a stream error that carries the error's message.
        emitter.onError(Throwable(response?.exception?.message))
    }

    override fun onSuccess(response: Response<UpLoadFileInfo>?) {
        super.onSuccess(response)
        // The parsed body is the single item that zip pairs with the advice request.
        emitter.onNext(response!!.body())
    }
}

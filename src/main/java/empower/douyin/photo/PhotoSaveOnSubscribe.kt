/*
 * Performs the save when subscribed: it writes the bitmap through the model, asks FileConfig to
 * refresh the photo, then emits the absolute path once and completes.
 */
package empower.douyin.photo

import com.cysarex.lib_config.FileConfig
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class PhotoSaveOnSubscribe(val params: PhotoSaveCallback) : ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val params = params
        val model = params.model
        // If the bitmap is null, this throws, and Observable.create forwards the exception to
        // onError.
        val bitmap = params.bitmap!!
        val photoPath = model.writeBitmapToFile(bitmap)
        FileConfig.refreshPhoto(model.activity2, photoPath!!)
        emitter.onNext(photoPath.absolutePath)
        emitter.onComplete()
    }

}

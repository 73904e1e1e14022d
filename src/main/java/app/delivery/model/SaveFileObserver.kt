/*
 * Final consumer of the save stream. On the saved file, it closes the progress dialog and passes
 * the file to the callback. On any error, it reports one fixed StatusError message whatever the
 * throwable was, then closes the dialog.
 */
package app.delivery.model

import com.cysarex.lib_http.data.StatusError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File

class SaveFileObserver(val saver: BitmapSaveCallback) : Observer<File> {

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: File) {
        saver.model.progressDialog?.dismissDialog()
        saver.callback.onSuccess(t)
    }

    override fun onError(e: Throwable) {
        saver.callback.onError(StatusError("获取二维码失败"))
        saver.model.progressDialog?.dismissDialog()
    }

    override fun onComplete() {

    }
}

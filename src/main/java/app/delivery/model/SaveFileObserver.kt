package app.delivery.model

import com.cysarex.lib_http.data.StatusError
import g.a.J
import g.a.c.c_2
import java.io.File

class SaveFileObserver(val saver: BitmapSaveCallback) : J<File> {

    override fun a(d: c_2) {

    }

    override fun a(t: File) {
        // Success and error both close the progress dialog opened by fetchQrCode.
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

package app.delivery.model

import android.graphics.Bitmap
import android.util.Log
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import e.o.a.j.g_2
import java.io.File

/**
 * 响应回调
 */
class QrCodeCallback(val model: TaskDeliveryModel, val callback: ResponseCallback<File>) : e.o.a.c.b_2() {
    override fun a(response: g_2<Bitmap>?) {
        super.a(response)
        Log.d(model.logTag, "onError: ")
        // Passes the response's error into StatusError, then closes the progress dialog.
        callback.onError(StatusError(response?.c()))
        model.progressDialog?.dismissDialog()
    }

    override fun b(response: g_2<Bitmap>?) {
        val bitmap = response?.a()
        // On success the dialog stays open until the file is saved.
        model.saveBitmap(bitmap, callback)
    }
}

/*
 * Handles the QR image download as a Bitmap. A failure reports a StatusError built from the
 * response exception and closes the progress dialog opened in fetchQrCode. A success hands the
 * bitmap to the model's save path, which keeps the dialog open until saving ends.
 */
package app.delivery.model

import android.graphics.Bitmap
import android.util.Log
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Response
import java.io.File

/**
 * 响应回调
 */
class QrCodeCallback(val model: TaskDeliveryModel, val callback: ResponseCallback<File>) : BitmapCallback() {
    override fun onError(response: Response<Bitmap>?) {
        super.onError(response)
        Log.d(model.logTag, "onError: ")
        callback.onError(StatusError(response?.exception))
        model.progressDialog?.dismissDialog()
    }

    override fun onSuccess(response: Response<Bitmap>?) {
        val bitmap = response?.body()
        model.saveBitmap(bitmap, callback)
    }
}

package app.delivery.model

import android.graphics.Bitmap
import app.http.callback.ResponseCallback
import app.widget.callback.ResultCallback
import g.a.C
import java.io.File

class BitmapSaveCallback(val model: TaskDeliveryModel, val bitmap: Bitmap?, val callback: ResponseCallback<File>) : ResultCallback<Boolean> {
    override fun onSuccess(success: Boolean?) {
        // Runs once storage permission is granted; the save and scan run off the main thread, the
        // result comes back on the main thread, and the work is tied to the activity lifecycle.
        C.a(QrImageSaveSource(this))
                .c(g.a.m.b_2.b())
                .a(g.a.a.b.b_2.a())
                .a(e.x.a.l_2.a<File>(e.x.a.a.b.c_2.a(model.activity)))
                .a(SaveFileObserver(this))
    }

    /**
     * A denied permission leaves the progress dialog open and never calls back.
     */
    override fun onError(e: Throwable?) {

    }
}

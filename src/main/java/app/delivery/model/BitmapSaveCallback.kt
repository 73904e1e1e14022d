/*
 * Receives the storage-permission result and then saves the QR bitmap. When the request succeeds,
 * it builds the save stream from QrImageSaveSource, runs compression and the media scan on the IO
 * scheduler, and delivers to SaveFileObserver on the main thread. AutoDispose ties that
 * subscription to activity2's lifecycle. Both paths end in SaveFileObserver, which closes the
 * progress dialog and calls the original callback.
 */
package app.delivery.model

import android.graphics.Bitmap
import app.http.callback.ResponseCallback
import app.widget.callback.ResultCallback
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class BitmapSaveCallback(val model: TaskDeliveryModel, val bitmap: Bitmap?, val callback: ResponseCallback<File>) : ResultCallback<Boolean> {
    override fun onSuccess(success: Boolean?) {
        Observable.create(QrImageSaveSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable<File>(AndroidLifecycleScopeProvider.from(model.activity2)))
                .subscribe(SaveFileObserver(this))
    }

    /**
     * A denied permission is passed to the same observer, which closes the dialog and reports the error.
     */
    override fun onError(e: Throwable?) {
        // A null throwable is replaced here, so the observer always receives a non-null error.
        SaveFileObserver(this).onError(e ?: SecurityException("Storage permission denied"))
    }
}

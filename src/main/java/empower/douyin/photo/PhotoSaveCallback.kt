/*
 * Starts the photo save when the storage-permission request reports success, without checking the
 * Boolean it receives. The write runs on the IO scheduler, and the path is delivered on the main
 * thread. The subscription is bound to the lifecycle of the model's activity, so AutoDispose
 * disposes it with that activity. Permission errors are ignored.
 */
package empower.douyin.photo

import android.graphics.Bitmap
import app.widget.callback.ResultCallback
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PhotoSaveCallback(val model: DouyinPermissionModelImpl, val bitmap: Bitmap?) :
    ResultCallback<Boolean> {
    override fun onError(e: Throwable?) {

    }

    override fun onSuccess(t: Boolean?) {
        Observable.create(PhotoSaveOnSubscribe(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        model.activity2
                    )
                )
            )
            .subscribe(PhotoSaveObserver())
    }


}

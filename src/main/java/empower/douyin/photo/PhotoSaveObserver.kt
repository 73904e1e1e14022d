/*
 * Shows a short toast naming the saved file path for each emitted path, and ignores subscription,
 * error and completion.
 */
package empower.douyin.photo

import com.blankj.utilcode.util.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class PhotoSaveObserver() : Observer<String> {
    override fun onNext(t: String) {
        ToastUtils.showShort("二维码已保存到${t}")
    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

}

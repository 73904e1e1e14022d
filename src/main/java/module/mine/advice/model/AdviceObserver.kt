/*
 * Receives the combined advice request, shows loading when subscribed and executes the request, or
 * hides loading and reports a stream error.
 */
package module.mine.advice.model

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.lzy.okgo.request.PostRequest
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.http.callback.ResponseCallback

/**
 *  建议提交
 */
class AdviceObserver(val presenter: AdviceModel, private val callback: ResponseCallback<BaseInfo>) : Observer<PostRequest<BaseInfo>> {

    /**
     * On error the loading dialog is hidden and the callback is told of the failure.
     */
    override fun onError(throwable: Throwable) {
        AdviceModel.hideLoading(presenter)
        // The throwable is wrapped in a StatusError so the caller gets the same error type as for
        // HTTP failures.
        callback.onError(StatusError(throwable))
    }

    override fun onSubscribe(disposable: Disposable) {
        // The value 3 goes straight to showLoading.
        AdviceModel.showLoading(presenter, 3)
    }

    override fun onNext(builder: PostRequest<BaseInfo>) {
        // The request is executed here, on the observing thread, and AdviceCallback hides the
        // dialog when it ends.
        builder.execute(AdviceCallback(this, BaseInfo::class.java, callback))
    }

    override fun onComplete() {
    }
}

package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import e.o.a.k.f_2
import g.a.J
import g.a.c.c_2
import app.http.callback.ResponseCallback

/**
 *  建议提交
 */
class AdviceObserver(val presenter: AdviceModel, private val callback: ResponseCallback<BaseInfo>) : J<f_2<BaseInfo>> {

    /**
     * On error only the loading dialog is hidden, so the callback is not told of the failure.
     */
    override fun onError(throwable: Throwable) {
        AdviceModel.hideLoading(presenter)
    }

    override fun a(disposable: c_2) {
        // Loading shows as soon as the chain is subscribed, before any upload starts.
        AdviceModel.showLoading(presenter, 3)
    }

    override fun a(builder: f_2<BaseInfo>) {
        // The merged builder is sent here, and its reply goes to AdviceCallback.
        builder.a(AdviceCallback(this, BaseInfo::class.java, callback))
    }

    override fun onComplete() {
    }
}

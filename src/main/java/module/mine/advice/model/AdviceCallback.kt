package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import e.o.a.j.g_2
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback

/**
 *  建议提交回调
 */
class AdviceCallback(private val observer: AdviceObserver, clazz: Class<BaseInfo>, callback: ResponseCallback<BaseInfo>) : JsonCallback<BaseInfo>(clazz, callback) {

    /**
     * The loading dialog is dismissed after the base handling on both paths.
     */
    override fun a(response: g_2<BaseInfo>?) {
        super.a(response)
        AdviceModel.hideLoading(observer.presenter)
    }

    override fun b(response: g_2<BaseInfo>?) {
        super.b(response)
        AdviceModel.hideLoading(observer.presenter)
    }

}

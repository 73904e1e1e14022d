/*
 * Runs the final advice POST and closes the loading dialog once that request ends.
 */
package module.mine.advice.model

import com.cysarex.lib_res.data.BaseInfo
import com.lzy.okgo.model.Response
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback

/**
 *  建议提交回调
 */
class AdviceCallback(private val observer: AdviceObserver, clazz: Class<BaseInfo>, callback: ResponseCallback<BaseInfo>) : JsonCallback<BaseInfo>(clazz, callback) {

    override fun onError(response: Response<BaseInfo>?) {
        // Super runs first, so the shared callback hears of the result before the dialog goes
        // away.
        super.onError(response)
        AdviceModel.hideLoading(observer.presenter)
    }

    override fun onSuccess(response: Response<BaseInfo>?) {
        super.onSuccess(response)
        // Success and error both hide the loading dialog that AdviceObserver opened on subscribe.
        AdviceModel.hideLoading(observer.presenter)
    }

}

/*
 * Adapts OkGo member-info responses to a ResponseCallback and, after each result or error it
 * forwards, has MineHomeModelImpl dismiss its loading indicator.
 */
package app.mine.presenter

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.lzy.okgo.model.Response

internal class MemberInfoCallback(private val model: MineHomeModelImpl, private val refresh: Boolean,
                                  private val callback: ResponseCallback<MemberInfo>, clazz: Class<MemberInfo>)
    : DialogJsonCallback<MemberInfo>(clazz) {

    override fun onError(response: Response<MemberInfo>?) {
        super.onError(response)
        // A null response passes a null exception into StatusError.
        callback.onError(StatusError(response?.exception))
        model.finishLoading()
    }

    override fun onSuccess(response: Response<MemberInfo>?) {
        super.onSuccess(response)
        callback.onSuccess(response?.body())
        model.finishLoading()
    }

    override fun onCacheSuccess(response: Response<MemberInfo>?) {
        super.onCacheSuccess(response)
        // 仅在刷新时回传缓存数据
        if (refresh) {
            callback.onSuccess(response?.body())
            model.finishLoading()
        }
    }
}

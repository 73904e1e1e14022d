/*
 * Dialog-showing JSON callback for the home info request that relays errors, successes and,
 * optionally, changeIp bodies to the caller's ResponseCallback. Each override runs the base
 * handling first and then the caller's method.
 */
package store.home.request

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.lzy.okgo.model.Response
import kotlin.jvm.internal.Ref

/**
 * 商城首页相关信息
 */
class StoreHomeInfoCallback : DialogJsonCallback<StoreHomeInfo> {
    /**
     * showDialog and dialogStyle go to the base; the other three arguments are kept in fields.
     */
    constructor(
        notifyOnSuccess: Boolean,
        resultCallback: ResponseCallback<StoreHomeInfo>,
        cacheKey: Ref.ObjectRef<Any?>,
        c: Class<StoreHomeInfo>,
        showDialog: Boolean,
        dialogStyle: Int
    ) : super(c, showDialog, dialogStyle) {

        this.notifyOnSuccess = notifyOnSuccess
        this.resultCallback = resultCallback
        this.cacheKey = cacheKey
    }


    val notifyOnSuccess: Boolean//是否接收onSuccess回调
    val resultCallback: ResponseCallback<StoreHomeInfo>
    /**
     * The holder that HomeDataSource filled with the cached entry before sending the request.
     */
    val cacheKey: Ref.ObjectRef<Any?>

    override fun onError(response: Response<StoreHomeInfo>?) {
        super.onError(response)
        // The exception, which may be null, is wrapped in StatusError for the caller.
        resultCallback.onError(StatusError(response?.exception))
    }

    override fun onSuccess(response: Response<StoreHomeInfo>?) {
        super.onSuccess(response)
        resultCallback.onSuccess(response?.body())
    }

    override fun changeIp(response: Response<StoreHomeInfo>?) {
        super.changeIp(response)
        // With notifyOnSuccess true the caller's onSuccess can run here as well as from onSuccess,
        // so it may be called more than once per request.
        if (notifyOnSuccess) {
            resultCallback.onSuccess(response?.body())
        }
    }
}

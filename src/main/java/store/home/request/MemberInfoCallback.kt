/*
 * JsonCallback for member info that, when asked to, also reports the body handed to changeIp as a
 * success to the caller.
 */
package store.home.request

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.lib_res.data.MemberInfo
import com.lzy.okgo.model.Response

/**
 * 会员信息回调
 */
class MemberInfoCallback : JsonCallback<MemberInfo> {

    /**
     * Fixed at construction, so one instance either always or never forwards changeIp bodies.
     */
    val notifyOnSuccess: Boolean//是否接收onSuccess回调
    val resultCallback: ResponseCallback<MemberInfo>

    constructor(
        notifyOnSuccess: Boolean,
        resultCallback: ResponseCallback<MemberInfo>,
        c: Class<MemberInfo>,
        callback: ResponseCallback<MemberInfo>
    ) : super(c, callback) {
        this.notifyOnSuccess = notifyOnSuccess
        this.resultCallback = resultCallback
    }

    override fun changeIp(response: Response<MemberInfo>?) {
        super.changeIp(response)
        // Runs after the base handling; with notifyOnSuccess false nothing more happens, and a
        // null response yields onSuccess(null).
        if (notifyOnSuccess) {
            resultCallback.onSuccess(response?.body())
        }
    }
}

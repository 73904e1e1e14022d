/*
 * Forwards member-menu responses from OkGo to resultCallback, with no loading-indicator handling.
 */
package app.mine.presenter

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo
import com.lzy.okgo.model.Response

/**
 * 会员中心菜单回调
 */
internal class MemberMenuCallback(private val resultCallback: ResponseCallback<MemberMenuInfo>,
                                  clazz: Class<MemberMenuInfo>, callback: ResponseCallback<MemberMenuInfo>)
    : JsonCallback<MemberMenuInfo>(clazz) {

    override fun onError(response: Response<MemberMenuInfo>?) {
        super.onError(response)
        // A null response passes a null exception into StatusError.
        resultCallback.onError(StatusError(response?.exception))
    }

    override fun onSuccess(response: Response<MemberMenuInfo>?) {
        super.onSuccess(response)
        resultCallback.onSuccess(response?.body())
    }

    override fun onCacheSuccess(response: Response<MemberMenuInfo>?) {
        super.onCacheSuccess(response)
        // Cached data is always forwarded, so under FIRST_CACHE_THEN_REQUEST resultCallback can
        // get onSuccess twice: once from cache and once from the network.
        resultCallback.onSuccess(response?.body())
    }
}

package app.mine.presenter

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo
import e.o.a.j.g_2

/**
 * 会员中心菜单回调
 */
internal class MemberMenuCallback(private val resultCallback: ResponseCallback<MemberMenuInfo>,
                                  clazz: Class<MemberMenuInfo>, callback: ResponseCallback<MemberMenuInfo>)
    : JsonCallback<MemberMenuInfo>(clazz, callback) {

    override fun onError(response: g_2<MemberMenuInfo>?) {
        super.onError(response)
        resultCallback.onError(StatusError(response?.c()))
    }

    override fun onSuccess(response: g_2<MemberMenuInfo>?) {
        super.onSuccess(response)
        resultCallback.onSuccess(response?.a())
    }

    /**
     * Unlike the member info callback, cached menu data is always forwarded, so onSuccess can run
     * twice: once for the cache and once for the network.
     */
    override fun onCacheSuccess(response: g_2<MemberMenuInfo>?) {
        super.onCacheSuccess(response)
        resultCallback.onSuccess(response?.a())
    }
}

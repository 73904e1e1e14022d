/*
 * Relays the three JsonCallback outcomes to a ResponseCallback: errors go through StatusError,
 * successes are forwarded, and cache hits are forwarded only when refresh is true.
 */
package app.mine.presenter

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.MineIndexInfo
import e.o.a.j.g_2

internal class MineIndexCallback(private val refresh: Boolean, private val callback: ResponseCallback<MineIndexInfo>,
                                 clazz: Class<MineIndexInfo>)
    : JsonCallback<MineIndexInfo>(clazz) {

    override fun onError(response: g_2<MineIndexInfo>?) {
        super.onError(response)
        // A null response gives StatusError a null argument.
        callback.onError(StatusError(response?.c()))
    }

    override fun onSuccess(response: g_2<MineIndexInfo>?) {
        super.onSuccess(response)
        callback.onSuccess(response?.a())
    }

    override fun onCacheSuccess(response: g_2<MineIndexInfo>?) {
        super.onCacheSuccess(response)
        // 仅在刷新时回传缓存数据
        if (refresh) {
            callback.onSuccess(response?.a())
        }
    }
}

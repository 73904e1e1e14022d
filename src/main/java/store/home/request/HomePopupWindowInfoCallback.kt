/*
 * Wraps JsonCallback for the home popup request and keeps the caller's ResponseCallback in a field
 * as well as passing it to the base.
 */
package store.home.request

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo

/**
 * 商城首页弹窗请求
 */
class HomePopupWindowInfoCallback : JsonCallback<HomePopupWindowInfo> {
    val resultCallback: ResponseCallback<HomePopupWindowInfo>

    /**
     * Parsing targets the class c; callback goes to the base, while resultCallback only fills the
     * field.
     */
    constructor(
        resultCallback: ResponseCallback<HomePopupWindowInfo>,
        c: Class<HomePopupWindowInfo>,
        callback: ResponseCallback<HomePopupWindowInfo>
    ) : super(c, callback) {
        this.resultCallback = resultCallback
    }


}

/*
 * Bridge handler that parses the page's JSON into the activity's shared jsData and opens the phone
 * dialer with its phone field.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.blankj.utilcode.util.IntentUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class CallPhoneHandler(private val activity: JsBridgeActivity): BridgeHandler{

    override fun handler(data: String?, function: CallBackFunction?) {
        // The callback is stored on the activity before parsing, so it stays registered even when
        // Gson throws on bad JSON.
        JsBridgeActivity.setCallback(activity, function)
        activity.jsData = Gson().fromJson(data, JsDataInfo::class.java)
        // A missing phone, or a null jsData when data is null, dials an empty number rather than
        // throwing.
        activity.startActivity(IntentUtils.getDialIntent(activity.jsData?.phone ?: ""))
    }

}

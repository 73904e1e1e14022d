/*
 * Bridge handler that parses the page's JSON into a JsDataInfo, stores it on the activity, and
 * passes the stored value and the bridge callback to activity.callback.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class JsCallbackHandler(val activity: KeCaiWebActivity) : BridgeHandler
{
    override fun handler(data: String?, g2: CallBackFunction)
    {
        activity.setJsData(Gson().fromJson(data, JsDataInfo::class.java))
        // This reads back the value set on the previous line, so the two calls must stay in this
        // order.
        activity.callback(activity.getJsData(), g2)
    }
}

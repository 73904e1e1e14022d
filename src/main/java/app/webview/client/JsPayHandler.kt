/*
 * Bridge handler that stores the parsed JsDataInfo on the activity, then sends it with the bridge
 * callback through activity.sendCallback. It does the same steps as JsShareHandler.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class JsPayHandler(val activity: KeCaiWebActivity) : BridgeHandler {
    override fun handler(data: String?, g2: CallBackFunction?) {
        activity.setJsData(Gson().fromJson(data, JsDataInfo::class.java))
        activity.sendCallback(activity.getJsData(), g2)
    }
}

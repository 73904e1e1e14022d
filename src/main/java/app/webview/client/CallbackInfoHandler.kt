/*
 * Parses the page's JSON into the activity's jsData and hands it, with the callback, to
 * JsBridgeActivity.runCallback.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class CallbackInfoHandler(private val activity: JsBridgeActivity) : BridgeHandler{

    override fun handler(data: String?, function: CallBackFunction) {
        activity.jsData = Gson().fromJson(data, JsDataInfo::class.java)
        // jsData is read back from the activity, so it is null when data was null or empty, since
        // Gson returns null for such input.
        JsBridgeActivity.runCallback(activity, activity.jsData, function)
    }

}

/*
 * Bridge handler that parses the page's JSON into a JsDataInfo, stores it on the activity, and
 * hands the stored value and the callback to activity.sendCallback.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class JsShareHandler(val activity: KeCaiWebActivity) : BridgeHandler
{
    override fun handler(s: String?, function: CallBackFunction?)
    {
        activity.setJsData(Gson().fromJson(s, JsDataInfo::class.java))
        // This reads the value just set, so setJsData must run first.
        activity.sendCallback(activity.getJsData(), function)
    }
}

/*
 * Bridge handler that parses the page's JSON into a JsDataInfo and passes it to activity.pay. It
 * does not store the data and never uses the bridge callback.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class JsDataHandler(val activity: KeCaiWebActivity) : BridgeHandler
{
    override fun handler(data: String?, function: CallBackFunction?)
    {
        val jsData: JsDataInfo = Gson().fromJson(data, JsDataInfo::class.java)
        activity.pay(jsData)
    }
}

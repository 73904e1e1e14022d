/*
 * Bridge handler that keeps the bridge callback and the parsed JsDataInfo on the activity, then
 * starts a dial intent for the phone number the page sent.
 */
package app.webview.client

import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.blankj.utilcode.util.IntentUtils
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction

class JsDialPhoneHandler(val activity: KeCaiWebActivity) : BridgeHandler
{
    override fun handler(data: String?, function: CallBackFunction?)
    {
        // The callback is stored before anything else so the activity can answer the page later.
        activity.setCallback(function)
        activity.setJsData(Gson().fromJson(data, JsDataInfo::class.java))
        val jsData = activity.getJsData()
        // If the data or its phone field is null, an empty number is passed to the dial intent.
        activity.startActivity(IntentUtils.getDialIntent(jsData?.phone ?: ""))
    }
}

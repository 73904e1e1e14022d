/*
 * Bridge handler for JsBridgeActivity that stores the callback, parses the page's JSON into jsData
 * and loads its url in the activity's WebView. When userId is empty and the url contains user_id,
 * the tail from the last separator is URL-encoded and passed to appendUrl first. Any exception is
 * caught and printed, so a failure leaves the page unloaded.
 */
package app.webview.client

import android.util.Log
import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import java.net.URLEncoder

class UserIdUrlHandler(private val activity: JsBridgeActivity) : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        JsBridgeActivity.setCallback(activity, function)
        // Bad JSON, or a null url hitting the !! below, lands in the catch, and nothing is loaded.
        try {
            activity.jsData = Gson().fromJson(data, JsDataInfo::class.java)
            val url: String? = activity.jsData?.url
            if (activity.userId == "") {
                if (url?.contains("user_id")!!) {
                    // Prefers the last & when there is one, then the last ?, then 0. For
                    // a?user_id=5 this gives ?user_id=5, encoded as %3Fuser_id%3D5; for a&b?c it
                    // picks the & where KeCaiUserIdUrlHandler picks the ?.
                    val index = url.lastIndexOf("&").takeIf { it >= 0 } ?: url.lastIndexOf("?").coerceAtLeast(0)
                    val section = url.substring(index)
                    val encode = URLEncoder.encode(section, "UTF-8")
                    activity.appendUrl(encode)
                    Log.e("JsBridge", "shouldOverrideUrlLoading: " + activity.userId)
                }
            }
            // The load uses the parsed url unchanged, not the encoded section.
            activity.webView?.loadUrl(activity.jsData?.url)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

/*
 * Bridge handler for KeCaiWebActivity that stores the callback, parses the page's JSON into jsData
 * and loads its url in the activity's WebView. When the activity's userId is empty and the url
 * contains user_id, the tail from the last separator is URL-encoded and passed to appendUrl before
 * loading.
 */
package app.webview.client

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.cysarex.lib_res.data.JsDataInfo
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import java.net.URLEncoder

class KeCaiUserIdUrlHandler(private val activity: KeCaiWebActivity) : BridgeHandler {

    override fun handler(data: String?, function: CallBackFunction?) {
        KeCaiWebActivity.setCallback(activity, function)
        // Null or empty data skips both parsing and loading, although the callback has already
        // been stored.
        if (!TextUtils.isEmpty(data)) {
            KeCaiWebActivity.setJsData(activity, Gson().fromJson(data, JsDataInfo::class.java))
            val url: String? = activity.jsData?.url
            if (activity.userId == "") {
                if (url != null && url.contains("user_id")) {
                    // Takes the later of the last & and the last ?, or 0 if neither occurs. For
                    // a?x=1&user_id=5 the section is &user_id=5, which encodes to %26user_id%3D5.
                    val index = maxOf(url.lastIndexOf("&"), url.lastIndexOf("?"), 0)
                    val section = url.substring(index)
                    //编码特殊字符
                    val encode = URLEncoder.encode(section, "UTF-8")
                    activity.appendUrl(encode)

                    Log.e("JsBridge", "lotterys: " + activity.userId)
                }
            }

            // loadUrl gets the parsed url as it is, not the encoded section.
            activity.webView?.loadUrl(activity.jsData?.url)
        }
    }

}

package app.webview.client

import android.util.Log
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class UrlOverrideClient(val activity: JsBridgeActivity, webView: BridgeWebView) : BridgeWebViewClient(webView) {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        try {
            Log.e("JsBridge", "shouldOverrideUrlLoading: $url")
            // url!! throws for a null url; the catch turns that, and any failure in the activity
            // calls, into the default handling below.
            if (url!!.startsWith("alipays://platformapi/startapp")) {
                // userId is concatenated directly, so an empty userId leaves the link unchanged.
                JsBridgeActivity.startAlipay(activity, url + activity.userId)
                return true
            } else if (url.startsWith("weixin://wap/pay")) {
                JsBridgeActivity.openWxPay(activity, url)
                return true
            } else if (!url.startsWith("http") && !url.startsWith("yy://")) {
                JsBridgeActivity.openExternal(activity, url)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}

/*
 * WebView client that sends three app-launch URL schemes to the activity instead of loading them.
 * These are Alipay, WeChat pay and QQ login. The activity's query string is appended to each such
 * URL. Every other URL falls through to BridgeWebViewClient, which also handles the bridge's own
 * message URLs.
 */
package app.webview.client

import android.util.Log
import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.github.lzyzsd.jsbridge.BridgeWebViewClient

class PayUrlInterceptClient(val activity: KeCaiWebActivity, webView: BridgeWebView) : BridgeWebViewClient(webView)
{
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
    {
        Log.e("JsBridge", "shouldOverrideUrlLoading: ${activity.getQueryParams()}")

        // Payment and QQ login schemes are handed to the activity instead of the WebView
        if (url?.startsWith("alipays://platformapi/startapp")!!)
        {
            activity.startAlipay(url + activity.getQueryParams())
            // Returning true stops the WebView from trying to load a scheme it cannot open.
            return true
        }
        else if (url?.startsWith("weixin://wap/pay")!!)
        {
            activity.startWeixinPay(url + activity.getQueryParams())
            return true
        }
        else if (url?.startsWith("wtloginmqq://ptlogin/qlogin")!!)
        {
            activity.startQqLogin(url + activity.getQueryParams())
            return true
        }

        // Deferring to super keeps the JS bridge working for ordinary and bridge URLs.
        return super.shouldOverrideUrlLoading(view, url)
    }
}

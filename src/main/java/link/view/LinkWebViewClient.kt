/*
 * Ties a WebView's page loads to the activity's loading indicator, shown when a page starts and
 * dismissed when it finishes. It also hands each URL the WebView asks about to the activity's
 * loadurlLocalMethod.
 */
package link.view

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cysarex.dorvotro_module_store.link.view.LinkActivity

class LinkWebViewClient(val activity: LinkActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (activity.loadingUtils != null) {
            activity.loadingUtils?.dismiss()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (activity.loadingUtils != null) {
            activity.loadingUtils?.show()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        activity.loadurlLocalMethod(view, url)
        // Returning false lets the WebView go on to load the URL itself.
        return false
    }

}

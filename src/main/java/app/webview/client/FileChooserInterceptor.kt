package app.webview.client

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity

/**
 * Looked at before the KeCai page's file chooser opens (WebViewChromeClient): where no app on the
 * device can pick a file, it answers the page at once with no file (a page left without an answer
 * keeps its chooser blocked) and takes the request; otherwise the activity's chooser opens.
 */
class FileChooserInterceptor private constructor() {

    /**
     * Returns true once it has answered the page itself, and false to leave the chooser to the
     * activity.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, activity: KeCaiWebActivity): Boolean {
        if (canPick(activity)) {
            return false
        }
        // Answers null so the page is not left waiting on a chooser that cannot open.
        uploadMsg.onReceiveValue(null)
        return true
    }

    fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, activity: KeCaiWebActivity,
                          fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        if (canPick(activity)) {
            return false
        }
        // With no callback there is nothing to answer, yet the request is still taken.
        filePathCallback?.onReceiveValue(null)
        return true
    }

    /**
     * True when some installed activity resolves the activity's file chooser intent.
     */
    private fun canPick(activity: KeCaiWebActivity): Boolean =
            KeCaiWebActivity.fileChooserIntent().resolveActivity(activity.packageManager) != null

    companion object {
        val instance: FileChooserInterceptor? = FileChooserInterceptor()
    }
}

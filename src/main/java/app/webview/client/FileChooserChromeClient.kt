/*
 * Chrome client for a JsBridgeActivity that routes file-input requests to the activity's file
 * chooser and mirrors load progress on its progress bar and title. The array-based
 * onShowFileChooser path and the single-Uri openFileChooser overloads each store the WebView's
 * callback on the activity before starting the chooser, so the activity's result handling relies
 * on that stored callback.
 */
package app.webview.client

import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.cysarex.lib_webview.connect.view.JsBridgeActivity

class FileChooserChromeClient(val activity: JsBridgeActivity) : WebChromeClient() {

    override fun onShowFileChooser(webView: WebView?, valueCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams?): Boolean {
        Log.e("ZhaoK", "运行方法 onShowFileChooser")

        // Stored first so that the chooser's result has a callback to reach.
        JsBridgeActivity.setFilePathCallback(activity, valueCallback)
        JsBridgeActivity.startFileChooser(activity)
        // Returning true tells WebView that the app owns this request and will call valueCallback
        // itself.
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Progress updates are dropped while the activity has no progress bar.
        if (activity.progressBar == null) {
            return
        }


        // At 100 the bar hides and the title view takes the page title; below that the bar stays
        // visible at the current value, e.g. 40 shows 40.
        if (newProgress == 100) {
            activity.progressBar?.visibility = View.GONE

            //网页标题 动态获取

            activity.titleView?.text = view.title

        } else {
            activity.progressBar?.visibility = View.VISIBLE
            activity.progressBar?.progress = newProgress
        }
    }

    /**
     * This two-argument form has no override modifier; like the three-argument one, it uses
     * acceptType only in the log.
     */
    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
        Log.e("ZhaoK", "运行方法 openFileChooser-2 (acceptType: $acceptType)")
        launchFileChooser(uploadMsg)
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
        Log.e("ZhaoK", "运行方法 openFileChooser-3 (acceptType: $acceptType; capture: $capture)")
        launchFileChooser(uploadMsg)
    }

    /**
     * Shared by both openFileChooser forms: it stores the single-Uri callback through
     * setUploadMessage, not the array callback used by onShowFileChooser, then starts the same
     * chooser.
     */
    private fun launchFileChooser(callback: ValueCallback<Uri>) {
        Log.e("ZhaoK", "运行方法 openFileChooser-1")

        JsBridgeActivity.setUploadMessage(activity, callback)
        JsBridgeActivity.startFileChooser(activity)
    }
}

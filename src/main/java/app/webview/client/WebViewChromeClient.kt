/*
 * Routes a WebView's file-upload requests and load progress to the hosting KeCaiWebActivity. Each
 * file-chooser entry first offers the request to FileChooserInterceptor.instance, and a true
 * result ends it there. Otherwise the callback is parked on the activity, in mUploadMessage for
 * the single-Uri overloads or mFilePathCallback for onShowFileChooser, before
 * openFileChooserActivity runs. The activity must then answer through whichever callback is set.
 */
package app.webview.client

import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.cysarex.lib_webview.connect.view.KeCaiWebActivity

class WebViewChromeClient constructor(private val activity: KeCaiWebActivity) : WebChromeClient() {

    // 保存回调后交由Activity打开文件选择
    private fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        Log.e("AlexK", "运行方法 openFileChooser-1")
        activity.mUploadMessage = uploadMsg
        activity.openFileChooserActivity()
    }

    fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String) {
        Log.e("AlexK", "运行方法 openFileChooser-2 (acceptType: $acceptType)")
        val handler = FileChooserInterceptor.instance
        // 拦截器已处理时不再打开默认选择
        if (handler?.openFileChooser(uploadMsg, acceptType, activity)!!) {
            return
        }
        openFileChooser(uploadMsg)
    }

    override fun openFileChooser(uploadMsg: ValueCallback<Uri>, acceptType: String, capture: String) {
        Log.e("AlexK", "运行方法 openFileChooser-3 (acceptType: $acceptType; capture: $capture)")
        val handler = FileChooserInterceptor.instance
        if (handler?.openFileChooser(uploadMsg, acceptType, activity)!!) {
            return
        }

        openFileChooser(uploadMsg)
    }

    override fun onShowFileChooser(webView: WebView?,
                                   filePathCallback: ValueCallback<Array<Uri>>?,
                                   fileChooserParams: WebChromeClient.FileChooserParams?): Boolean {
        Log.e("AlexK", "运行方法 onShowFileChooser")
        val handler = FileChooserInterceptor.instance
        if (handler?.onShowFileChooser(webView, filePathCallback, activity, fileChooserParams)!!) {
            return true
        }
        activity.mFilePathCallback = filePathCallback
        activity.openFileChooserActivity()

        // Returning true tells WebView a chooser is in progress, so filePathCallback must
        // eventually be invoked, even with null, for later uploads to work.
        return true
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        //改变加载条
        if (activity.mProgressBar == null) {
            return
        }
        // For example, 40 shows the bar at 40, while 100 hides it and copies the page title into
        // mTvTitle.
        if (newProgress == 100) {
            activity.mProgressBar?.visibility = View.GONE//加载完网页进度条消失
            activity.mTvTitle?.text = view.title //获取标题
        } else {
            activity.mProgressBar?.visibility = View.VISIBLE//开始加载网页时显示进度条
            activity.mProgressBar?.progress = newProgress//设置进度值
        }
    }


}

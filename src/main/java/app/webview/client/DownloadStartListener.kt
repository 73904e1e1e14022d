/*
 * Receives WebView download requests and first asks for the storage permission group. Only on
 * grant does DownloadPermissionCallback start the download with the url, disposition and mimetype
 * captured here.
 */
package app.webview.client

import android.webkit.DownloadListener
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

class DownloadStartListener(val activity: JsBridgeActivity) : DownloadListener {
    /**
     * userAgent and contentLength are not passed on. A denial runs EmptyGrantCallback, which does
     * nothing, so the download is dropped without notice.
     */
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Ask for storage access before downloading
        AndPermission.with(activity)
                .runtime()
                .permission(Permission.Group.STORAGE)
                .onDenied(EmptyGrantCallback)
                .onGranted(DownloadPermissionCallback(this, url, contentDisposition, mimetype))
                .start()
    }
}

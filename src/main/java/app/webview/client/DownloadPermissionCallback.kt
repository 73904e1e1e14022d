/*
 * Granted action of a storage permission request that passes the saved download details to
 * JsBridgeActivity.downloadFile.
 */
package app.webview.client

import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.yanzhenjie.permission.Action

class DownloadPermissionCallback(val owner: DownloadStartListener, val url: String?, val contentDisposition: String?, val mimetype: String?): Action<List<String>> {

    override fun onAction(data: List<String>?) {
        // All three values must be non-null here; a null one throws NullPointerException.
        JsBridgeActivity.downloadFile(owner.activity, url!!, contentDisposition!!, mimetype!!)
    }

}

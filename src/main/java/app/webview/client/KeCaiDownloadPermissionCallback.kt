/*
 * Granted action that passes the saved download details to KeCaiWebActivity.downloadFile.
 */
package app.webview.client

import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import com.yanzhenjie.permission.Action

class KeCaiDownloadPermissionCallback(val owner: KeCaiDownloadListener, val url: String?, val contentDisposition: String?, val mimetype: String?): Action<List<String>> {

    override fun onAction(data: List<String>?) {
        // All three values must be non-null here; a null one throws NullPointerException.
        KeCaiWebActivity.downloadFile(owner.activity, url!!, contentDisposition!!, mimetype!!)
    }

}

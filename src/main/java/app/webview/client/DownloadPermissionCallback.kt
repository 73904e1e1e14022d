package app.webview.client

import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import e.B.a.a_2

class DownloadPermissionCallback(val owner: DownloadStartListener, val url: String?, val contentDisposition: String?, val mimetype: String?): a_2<List<String>> {

    override fun a(data: List<String>?) {
        JsBridgeActivity.downloadFile(owner.activity, url!!, contentDisposition!!, mimetype!!)
    }

}

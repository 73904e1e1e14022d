package app.webview.client

import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import e.B.a.a_2

class KeCaiDownloadPermissionCallback(val owner: KeCaiDownloadListener, val url: String?, val contentDisposition: String?, val mimetype: String?): a_2<List<String>> {

    override fun a(data: List<String>?) {
        KeCaiWebActivity.downloadFile(owner.activity, url!!, contentDisposition!!, mimetype!!)
    }

}

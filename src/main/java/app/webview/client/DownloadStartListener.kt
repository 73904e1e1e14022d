package app.webview.client

import android.webkit.DownloadListener
import com.cysarex.lib_webview.connect.view.JsBridgeActivity

class DownloadStartListener(val activity: JsBridgeActivity) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        // Ask for storage access before downloading
        e.B.a.b_2.a(activity)
                .b()
                .a(e.B.a.g.i_2.a_2.k)
                .b(EmptyGrantCallback)
                .a(DownloadPermissionCallback(this, url, contentDisposition, mimetype))
                .start()
    }
}

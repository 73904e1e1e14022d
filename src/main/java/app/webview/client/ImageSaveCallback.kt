package app.webview.client

import android.media.MediaScannerConnection
import app.loading.dialog.LoadingDialog
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import e.o.a.c.d_2
import java.io.File

class ImageSaveCallback(val activity: JsBridgeActivity, url: String?, dir: String?) : d_2(url, dir) {

    override fun a(request: e.o.a.k.a.g_2<File, out e.o.a.k.a.g_2<Any, *>>?) {
        if (activity.loadingDialog == null) {
            JsBridgeActivity.setLoadingDialog(activity, LoadingDialog(1, "请稍后..."))
        }
        activity.loadingDialog?.show()
    }

    override fun onFinish() {
        activity.loadingDialog?.dismiss()
    }

    override fun b(response: e.o.a.j.g_2<File>?) {
        // Let the media scanner pick up the saved image
        MediaScannerConnection.scanFile(activity, Array<String?>(1) {
            response?.a()?.absolutePath
        }, Array<String?>(1) {
            "image/*"
        }, ScanCompletedListener(this))
    }

}

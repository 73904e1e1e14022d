/*
 * OkGo file callback that saves a download to the given directory and file name and shows the
 * activity's loading dialog while the request runs. On success it asks the media scanner to index
 * the saved file, and ScanCompletedListener then shows a toast.
 */
package app.webview.client

import android.media.MediaScannerConnection
import app.loading.dialog.LoadingDialog
import com.cysarex.lib_webview.connect.view.JsBridgeActivity
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.io.File

class ImageSaveCallback(val activity: JsBridgeActivity, destFileDir: String?, destFileName: String?) : FileCallback(destFileDir, destFileName) {

    override fun onStart(request: Request<File, out Request<*, *>>?) {
        // The dialog is created only when the activity has none, so later downloads reuse the
        // stored one.
        if (activity.loadingDialog == null) {
            JsBridgeActivity.setLoadingDialog(activity, LoadingDialog(1, "请稍后..."))
        }
        activity.loadingDialog?.show()
    }

    /**
     * OkGo calls onFinish after success or error, so the dialog is dismissed either way.
     */
    override fun onFinish() {
        activity.loadingDialog?.dismiss()
    }

    override fun onSuccess(response: Response<File>?) {
        // Let the media scanner pick up the saved image
        MediaScannerConnection.scanFile(activity, Array<String?>(1) {
            // A null response or body leaves a null path entry.
            response?.body()?.absolutePath
        }, Array<String?>(1) {
            "image/*"
        }, ScanCompletedListener(this))
    }

}

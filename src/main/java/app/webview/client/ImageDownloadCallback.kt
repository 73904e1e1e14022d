/*
 * Download callback that shows a loading dialog on the web activity while a file downloads, then
 * has the media scanner index the saved file. The dialog is stored on the activity, so later
 * downloads reuse it. The scan reports back through ImageScanListener, which shows a toast.
 * onStart creates the dialog and onFinish dismisses it.
 */
package app.webview.client

import android.media.MediaScannerConnection
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import app.loading.dialog.LoadingDialog
import com.lzy.okgo.callback.FileCallback
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.io.File

/**
 * Both constructor strings go straight to FileCallback, which uses them to decide where the file
 * is written.
 */
class ImageDownloadCallback(val activity: KeCaiWebActivity, url: String, path: String) : FileCallback(url, path)
{
    override fun onStart(request: Request<File, out Request<*, *>>?)
    {
        // The dialog is created lazily on first use and then kept on the activity.
        if (activity.getLoadingDialog() == null)
        {
            activity.setLoadingDialog(LoadingDialog(1, "请稍后..."))
        }

        activity.getLoadingDialog()?.show()
    }

    // Let the media scanner index the downloaded image so it shows up in the gallery
    override fun onSuccess(response: Response<File>?)
    {
        MediaScannerConnection.scanFile(activity,
                                        Array(1) { response?.body()?.absolutePath },
                                        Array(1) { "image/*" },
                                        ImageScanListener(this))
    }

    override fun onFinish()
    {
        // The safe call keeps this from failing if no dialog was ever set.
        activity.getLoadingDialog()?.dismiss()
    }
}

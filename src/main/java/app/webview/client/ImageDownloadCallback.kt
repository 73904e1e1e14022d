package app.webview.client

import android.media.MediaScannerConnection
import com.cysarex.lib_webview.connect.view.KeCaiWebActivity
import app.loading.dialog.LoadingDialog
import java.io.File

class ImageDownloadCallback(val activity: KeCaiWebActivity, url: String, path: String) : e.o.a.c.d_2(url, path)
{
    override fun a(request: e.o.a.k.a.g_2<File, out e.o.a.k.a.g_2<Any?, e.o.a.k.a.g_2<*, *>>>?)
    {
        // The loading dialog is created lazily and reused across downloads.
        if (activity.getLoadingDialog() == null)
        {
            activity.setLoadingDialog(LoadingDialog(1, "请稍后..."))
        }

        activity.getLoadingDialog()?.show()
    }

    // Let the media scanner index the downloaded image so it shows up in the gallery
    override fun b(response: e.o.a.j.g_2<File>?)
    {
        // A single path and MIME type are scanned; if the response has no file, the path array
        // holds null.
        MediaScannerConnection.scanFile(activity,
                                        Array(1) { response?.a()?.absolutePath },
                                        Array(1) { "image/*" },
                                        ImageScanListener(this))
    }

    /**
     * Dismisses the dialog whether the download succeeded or failed.
     */
    override fun onFinish()
    {
        activity.getLoadingDialog()?.dismiss()
    }
}

/*
 * Scan-completion listener that shows a success toast through the download callback's activity.
 */
package app.webview.client

import android.media.MediaScannerConnection
import android.net.Uri

class ImageScanListener(val holder: ImageDownloadCallback) : MediaScannerConnection.OnScanCompletedListener
{
    override fun onScanCompleted(s: String?, uri: Uri?)
    {
        // The toast is shown even when the scanner returns a null uri.
        holder.activity.showToast("保存成功")
    }
}

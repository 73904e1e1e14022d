/*
 * Media scanner listener that shows a toast on the owning ImageSaveCallback's activity when a scan
 * completes.
 */
package app.webview.client

import android.media.MediaScannerConnection
import android.net.Uri
import com.cysarex.lib_webview.connect.view.JsBridgeActivity

class ScanCompletedListener(val owner: ImageSaveCallback) : MediaScannerConnection.OnScanCompletedListener {

    /**
     * The toast ignores path and uri, so a null uri, which marks a failed scan, still shows the
     * same message.
     */
    override fun onScanCompleted(path: String?, uri: Uri?) {
        JsBridgeActivity.showToast(owner.activity, "保存成功")
    }
}

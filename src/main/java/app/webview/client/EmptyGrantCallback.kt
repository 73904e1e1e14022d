/*
 * No-op permission action; DownloadStartListener passes it as its denied handler.
 */
package app.webview.client

import com.yanzhenjie.permission.Action

object EmptyGrantCallback : Action<List<String>> {
    override fun onAction(data: List<String>?) {
    }
}

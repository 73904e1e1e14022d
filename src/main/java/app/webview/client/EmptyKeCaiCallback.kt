/*
 * No-op permission action; KeCaiDownloadListener passes it as its denied handler.
 */
package app.webview.client

import com.yanzhenjie.permission.Action

object EmptyKeCaiCallback : Action<List<String>> {
    override fun onAction(data: List<String>?) {
    }
}

/*
 * Runnable that loads the held URL into the held WebView when run.
 */
package link.view

import android.webkit.WebView

class LoadUrlTask(val view: WebView, val url: String?) : Runnable {

    override fun run() {
        view.loadUrl(url)
    }

}

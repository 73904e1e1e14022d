/*
 * Mirrors WebView page-load progress in the activity's horizontal ProgressBar. The bar is shown
 * and updated below 100 and hidden at 100.
 */
package app.article.listener

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity

class ArticleWebChromeClient(private val activity: ArticleDetailActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Returns early when the current layout lacks the bar, so the lookups below never work on
        // null.
        if (activity.findViewById<ProgressBar>(R.id.mProgressHorizontal) == null) {
            return
        }
        // For example, 45 shows the bar filled to 45, while 100 hides it without setting the
        // value.
        if (newProgress == 100) {
            activity.findViewById<ProgressBar>(R.id.mProgressHorizontal).visibility = View.GONE
        } else {
            activity.findViewById<ProgressBar>(R.id.mProgressHorizontal).visibility = View.VISIBLE
            activity.findViewById<ProgressBar>(R.id.mProgressHorizontal).progress = newProgress
        }
    }
}

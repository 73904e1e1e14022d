/*
 * Clickable text span for ArticleDetailActivity. A tap on the spanned text calls showDeleteDialog,
 * and the empty updateDrawState keeps the paint exactly as the TextView set it.
 */
package app.article.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity

class ArticleLinkSpan(private val activity: ArticleDetailActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.showDeleteDialog()
    }

    override fun updateDrawState(ds: TextPaint) {
        // Leaves the text without the default link styling
    }
}

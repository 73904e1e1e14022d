/*
 * Click listener that calls showDeleteDialog on the activity, whichever view was clicked.
 */
package app.article.listener

import android.view.View
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity

class ArticleDetailClickListener(private val activity: ArticleDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showDeleteDialog()
    }
}

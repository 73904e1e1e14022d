/*
 * Close handler for the reward dialog. It dismisses the dialog, then calls loadArticle(0) on the
 * activity's presenter.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View

class ArticleRewardCloseListener(
    private val holder: ArticleRewardDialogHolder,
    private val dialog: DialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        holder.activity.presenter.loadArticle(0)
    }
}

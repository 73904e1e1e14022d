/*
 * Video button handler of the reward dialog. It dismisses the dialog first, then calls previewAd
 * on the holder's activity.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View

class ArticleRewardVideoListener(
    private val holder: ArticleRewardDialogHolder,
    private val dialog: DialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        holder.activity.previewAd()
    }
}

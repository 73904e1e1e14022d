/*
 * Binds the reward dialog of ArticleDetailActivity: tv_value shows awardValue, tv_close dismisses
 * the dialog and calls loadArticle(0), and iv_video dismisses it and calls previewAd. The activity
 * field is public so both listeners can reach it through the holder.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.github.mrz.dialog.listener.OnDialogListener

class ArticleRewardDialogHolder(val activity: ArticleDetailActivity) : OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, i: Int) {
        view.findViewById<TextView>(R.id.tv_value).text = activity.awardValue.toString()
        view.findViewById<TextView>(R.id.tv_close).setOnClickListener(
            ArticleRewardCloseListener(this, dialog)
        )
        view.findViewById<ImageView>(R.id.iv_video).setOnClickListener(
            ArticleRewardVideoListener(this, dialog)
        )

    }
}

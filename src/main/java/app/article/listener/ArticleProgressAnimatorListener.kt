/*
 * Drives the loading ring of ArticleDetailActivity from a ValueAnimator. Each frame's Int value
 * becomes the CircleProgressBar's progress, and at 100 the loading layout is hidden and the award
 * dialog opens.
 */
package app.article.listener

import android.animation.ValueAnimator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.cysarex.dorvotro_module_money.article.view.CircleProgressBar

class ArticleProgressAnimatorListener(private val activity: ArticleDetailActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        activity.findViewById<CircleProgressBar>(R.id.mProgress)
            .setProgress(valueAnimator.animatedValue as Int)
        // This runs only on a frame whose value is exactly 100, such as the last frame of an Int
        // animator going from 0 to 100.
        if (valueAnimator.animatedValue == 100) {
            activity.findViewById<ConstraintLayout>(R.id.mConsLoading).visibility = View.GONE
            activity.showAwardDialog()
        }

    }
}

/*
 * Ad-loader listener for the lower banner of ArticleDetailActivity. It puts the view handed to
 * onAdClick into mNewsContainer, and on error it empties mCardViewContainer. The other events do
 * nothing.
 */
package app.article.listener

import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.elraro.lib_ttad.TTAdLoader

class ArticleBottomBannerAdListener(private val activity: ArticleDetailActivity) :
    TTAdLoader.TTAdLoaderListener {
    override fun onAdShow() {

    }

    override fun onAdClick(view: View?, p1: Float, p2: Float) {
        Log.e("TAG", "onGetBanner: $p1,$p2")
        // Clearing first keeps one view in the container, so a repeated callback replaces the
        // earlier view instead of stacking another.
        activity.mNewsContainer?.removeAllViews()
        activity.mNewsContainer?.addView(view)
    }

    override fun onRewardVerify(loaded: Boolean) {

    }

    override fun onVideoComplete() {

    }

    override fun onAdClose() {
    }

    override fun onError() {
        //移除VIew
        activity.findViewById<CardView>(R.id.mCardViewContainer).removeAllViews()
    }
}

/*
 * Ad-loader listener for the upper banner of ArticleDetailActivity. onAdClick puts the given view
 * into mVideoContainer, and onError empties mCardViewContainer. The remaining events do nothing.
 */
package app.article.listener

import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.elraro.lib_ttad.TTAdLoader

class ArticleTopBannerAdListener(private val activity: ArticleDetailActivity) :
    TTAdLoader.TTAdLoaderListener {
    override fun onAdShow() {

    }

    override fun onAdClick(view: View?, w: Float, h: Float) {
        Log.e("TAG", "onGetBanner: $w,$h")
        // Emptying the container first means a repeated callback replaces the earlier view instead
        // of adding a second one.
        activity.mVideoContainer?.removeAllViews()
        //展示广告
        activity.mVideoContainer?.addView(view)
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

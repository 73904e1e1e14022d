/*
 * Puts a delivered banner ad into the activity's mCardViewContainer card: the view passed to
 * onAdClick replaces whatever the card held, and an error empties the card, while the other ad
 * events are ignored.
 */
package app.video.view

import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.video.view.VideoHomeActivity
import com.elraro.lib_ttad.TTAdLoader

class BannerAdListener internal constructor(val activity: VideoHomeActivity): TTAdLoader.TTAdLoaderListener  {
    override fun onAdClick(varie: View?, width: Float, height: Float) {
        Log.e("TAG", "onGetBanner: $width,$height")
        // Clearing first keeps the card at a single child, so a second delivery replaces the
        // earlier banner rather than stacking beside it.
        activity.findViewById<CardView>(R.id.mCardViewContainer).run {
            removeAllViews()
            addView(varie)
        }
    }

    override fun onRewardVerify(rewardVerify: Boolean) {

    }

    override fun onAdClose() {

    }

    override fun onAdShow() {

    }

    override fun onError() {
        activity.findViewById<CardView>(R.id.mCardViewContainer).run {
            removeAllViews()
        }
    }

    override fun onVideoComplete() {

    }

}

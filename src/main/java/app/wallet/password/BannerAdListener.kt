/*
 * Receives ad loader events for WithdrawSuccessActivity and keeps the mCardView container in step.
 * A delivered banner view replaces whatever the card held, and an error empties it; the other
 * events are ignored.
 */
package app.wallet.password

import android.util.Log
import android.view.View
import androidx.cardview.widget.CardView
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.withdrawals.view.WithdrawSuccessActivity
import com.elraro.lib_ttad.TTAdLoader

class BannerAdListener(val activity: WithdrawSuccessActivity):
    TTAdLoader.TTAdLoaderListener {
    override fun onAdClick(bannerView: View?, width: Float, hight: Float) {
        Log.e("TAG", "onGetBanner: $width,$hight")

        // The card is cleared first, so repeated deliveries leave only the newest view in it.
        activity.findViewById<CardView>(R.id.mCardView).removeAllViews()
        activity.findViewById<CardView>(R.id.mCardView).addView(bannerView)
    }

    override fun onError() {
        activity.findViewById<CardView>(R.id.mCardView).removeAllViews()
    }

    override fun onRewardVerify(over: Boolean) {
    }

    override fun onVideoComplete() {
    }

    override fun onAdShow() {
    }

    override fun onAdClose() {
    }

}

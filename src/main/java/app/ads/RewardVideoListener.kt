/*
 * Relays reward video playback events to the loader's log. Show, reward verification, close and
 * completion are also passed to the request listener set on the builder. Bar clicks, video errors
 * and skips are only logged.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elraro.lib_ttad.TTAdLoader

class RewardVideoListener(private val loader: TTAdLoader)
    : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdVideoBarClick() {

        loader.printLogFor("TTRewardVideoAdonAdVideoBarClick")
    }

    override fun onAdShow() {
        loader.printLogFor("TTRewardVideoAdonAdShow")

        loader.getTtAdBuilder()?.listener?.onAdShow()
    }

    override fun onVideoError() {
        loader.printLogFor("TTRewardVideoAdonVideoError")
    }

    /**
     * Only the verify flag reaches the request listener; rewardAmount and rewardName are dropped,
     * and code and errorMsg appear only in the log line.
     */
    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, errorMsg: String?) {
        loader.printLogFor("onRewardVerify,rewardVerify=$rewardVerify,code=$code,msg=$errorMsg")
        loader.getTtAdBuilder()?.listener?.onRewardVerify(rewardVerify)
    }

    override fun onAdClose() {
        loader.printLogFor("TTRewardVideoAdonAdClose")
        // Forwarded calls use safe calls, so with no builder or no listener the event is just
        // logged.
        loader.getTtAdBuilder()?.listener?.onAdClose()
    }

    override fun onVideoComplete() {
        loader.printLogFor("TTRewardVideoAdonVideoComplete")
        loader.getTtAdBuilder()?.listener?.onVideoComplete()
    }

    override fun onSkippedVideo() {
        loader.printLogFor("onSkippedVideo")
    }
}

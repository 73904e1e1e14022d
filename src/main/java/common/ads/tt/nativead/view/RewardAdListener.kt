package common.ads.tt.nativead.view

import android.app.Activity
import android.util.Log
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * The reward video's events on the native express ad screen: they are logged, and closing the
 * video closes the screen that showed it.
 */
class RewardAdListener(private val activity: Activity) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        Log.d(TAG, "onAdShow")
    }

    override fun onAdVideoBarClick() {
        Log.d(TAG, "onAdVideoBarClick")
    }

    override fun onAdClose() {
        // Closing the video finishes the host Activity, not only the ad.
        activity.finish()
    }

    override fun onVideoComplete() {
        Log.d(TAG, "onVideoComplete")
    }

    override fun onVideoError() {
        Log.e(TAG, "onVideoError")
    }

    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, errorMsg: String?) {
        // Only logged: rewardAmount and rewardName are not read, so no reward is granted here.
        Log.d(TAG, "onRewardVerify: $rewardVerify, code=$code, msg=$errorMsg")
    }

    override fun onSkippedVideo() {
        Log.d(TAG, "onSkippedVideo")
    }

    companion object {
        private const val TAG = "RewardAdListener"
    }
}

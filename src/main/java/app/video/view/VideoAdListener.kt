/*
 * Reacts to reward-video events for the activity. onAdShow restores the start button, and
 * onRewardVerify stores the verdict on the activity. onVideoComplete uses the remaining count and
 * that verdict to allow closing, ask for another video, or claim an award. The close control is
 * shown or hidden only while canClose is already set. Click, close and error events are ignored.
 */
package app.video.view

import android.util.Log
import android.view.View
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.video.view.VideoHomeActivity
import com.elraro.lib_ttad.TTAdLoader

class VideoAdListener internal constructor(val startListener: StartClickListener):
    TTAdLoader.TTAdLoaderListener {

    override fun onAdClick(varie: View?, width: Float, height: Float) {

    }

    override fun onRewardVerify(rewardVerify: Boolean) {
        VideoHomeActivity.setRewardVerify(startListener.activity,rewardVerify)
        Log.d(VideoHomeActivity.getLogTag(startListener.activity), "onRewardVerify: ${VideoHomeActivity.getRewardVerify(startListener.activity)}")
        // The verdict is stored first, so the close button appears here only if canClose was
        // already set, for example by an earlier verified completion.
        if (VideoHomeActivity.getCanClose(startListener.activity)){
            startListener.activity.getCloseControl()?.run {
                onShowCloseBtn()
            }
        }
    }

    override fun onAdClose() {

    }

    override fun onAdShow() {
        startListener.activity.findViewById<SuperButton>(R.id.btn_start).isEnabled = true
        startListener.activity.findViewById<SuperButton>(R.id.btn_start).text = "开始赚钱"
        if (VideoHomeActivity.getCanClose(startListener.activity)) {
            startListener.activity.getCloseControl()?.run {
                onHideCloseBtn()
            }
        }
    }

    override fun onError() {

    }

    override fun onVideoComplete() {
        Log.e(VideoHomeActivity.getLogTag(startListener.activity), "onVideoComplete: 剩余次数${VideoHomeActivity.getRemainingCount(startListener.activity)};是否有效${VideoHomeActivity.getRewardVerify(startListener.activity)}")
        // The remaining count is unwrapped with !!. For example, 2 remaining requests award 0.
        // With 0 remaining, a verified reward sets canClose, and an unverified one asks the
        // presenter for another video.
        if (VideoHomeActivity.getRemainingCount(startListener.activity)!! <= 0){
            if (VideoHomeActivity.getRewardVerify(startListener.activity)){
                VideoHomeActivity.setCanClose(startListener.activity,true)
            }else{
                VideoHomeActivity.getPresenter(startListener.activity).requestVideo()
            }
        }else{
            VideoHomeActivity.getPresenter(startListener.activity).requestAward(0)
        }
    }

}

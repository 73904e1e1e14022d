/*
 * Starts a reward-video load on a tap of the start button: it disables the button, shows a loading
 * label, then builds an AdManager request and loads it for the activity with a VideoAdListener
 * tied to this listener.
 */
package app.video.view

import android.view.View
import app.db.dao.DBManage
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.video.view.VideoHomeActivity
import com.blankj.utilcode.util.ScreenUtils
import app.ads.AdManager

class StartClickListener constructor(val activity: VideoHomeActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.findViewById<SuperButton>(R.id.btn_start).run {
            // Blocks repeat taps while loading; VideoAdListener.onAdShow enables the button again
            // and restores its label.
            isEnabled = false
        }
        activity.findViewById<SuperButton>(R.id.btn_start).run {
            text = "视频加载中,请稍后..."
        }
        // A reward video (the request's default mode) in portrait, as wide as the screen.
        var builder = AdManager.createRequest().setCodeId(AdManager.slotIdFourth).setTimeout(ScreenUtils.getScreenWidth()).usePortrait()
        DBManage.getInstant().run {
            // The stored member id becomes the request's user id.
            builder.setUserId(userInfo.memberId.toString()).setListener(VideoAdListener(this@StartClickListener)).load(activity)
        }
    }

}

/*
 * Drives the start and wait buttons from a CountdownTimer. Every tick rewrites the wait text with
 * the remaining minutes. The finish enables and shows the start button and hides the wait button.
 */
package app.video.view

import android.view.View
import app.money.util.CountdownTimer
import com.allen.library.SuperButton
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.video.view.VideoHomeActivity

class CountdownUiListener  internal constructor(val activity: VideoHomeActivity):CountdownTimer.OnTimeListener{
    override fun onFinish2() {
        activity.findViewById<SuperButton>(R.id.btn_start).run {
            isEnabled = true
        }
        activity.findViewById<SuperButton>(R.id.btn_start).run {
            visibility = View.VISIBLE
        }
        activity.findViewById<SuperButton>(R.id.btn_wait).run {
            visibility = View.GONE
        }
    }

    override fun onTick2(millisUntilFinished: Long) {
        activity.findViewById<SuperButton>(R.id.btn_wait).run {
            // Reads "wait N more minutes to earn again", with N produced by the activity's
            // formatMinutes from the remaining milliseconds.
            text = "再等" + activity.formatMinutes(millisUntilFinished) + "分钟又可以赚钱喽~"
        }
    }
}

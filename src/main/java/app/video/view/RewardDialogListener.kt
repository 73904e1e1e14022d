/*
 * Fills the reward dialog as it renders: the activity's award value goes into tv_value, and
 * btn_close is wired to dismiss that same dialog.
 */
package app.video.view

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.video.view.VideoHomeActivity
import com.github.mrz.dialog.listener.OnDialogListener
class RewardDialogListener internal constructor(val activity: VideoHomeActivity): OnDialogListener{
    /**
     * 渲染dialog的回调方法
     * @param baseView  要渲染的View
     * @param dialog  dialog本身，可对dialog进行操作
     * */
    override fun a(baseView: View?, dialog: DialogFragment?, layoutRes: Int) {
        baseView?.findViewById<TextView>(R.id.tv_value)?.run {
            // Each lookup is a safe call, so a layout lacking tv_value or btn_close is skipped
            // instead of failing.
            text = "${VideoHomeActivity.getAwardValue(activity).toString()}"
        }
        baseView?.findViewById<TextView>(R.id.btn_close)?.setOnClickListener(DismissClickListener(dialog))
    }
}

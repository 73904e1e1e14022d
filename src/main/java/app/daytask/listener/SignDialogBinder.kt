/*
 * Fills a sign-in result dialog's view once it is created: the award text is built from the sign
 * result's growth value, the message line comes from the sign info, and the exit image closes the
 * dialog through DismissClickListener. Every view lookup is null-guarded, so a layout that lacks
 * one of these views just skips that step.
 */
package app.daytask.listener

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.DayTaskSignInfo
import com.cysarex.dorvotro_module_money.data.SignResultInfo
import com.cysarex.dorvotro_module_money.daytask.view.DayTaskActivity
import com.github.mrz.dialog.listener.OnDialogListener
class SignDialogBinder(val signResult: SignResultInfo?, val activity: DayTaskActivity, val signInfo: DayTaskSignInfo?) : OnDialogListener {
    override fun a(view: View?, dialog: DialogFragment?, dialogPosition: Int) {
        val mTvAward: TextView? = view?.findViewById(R.id.tv_sign_award)
        val mTvSignText: TextView? = view?.findViewById(R.id.tv_sign_text)
        mTvAward?.run {
            // If signResult or its growth value is null, toString yields the text "null", and that
            // text is what gets formatted into the award line.
            text = String.format(activity.getString(R.string.task_chengzhang_value), signResult?.signGrowthValue.toString())
        }

        mTvSignText?.run {
            text = signInfo?.message
        }
        view?.run {
            findViewById<ImageView>(R.id.iv_exit)?.run {
                setOnClickListener(DismissClickListener(dialog))
            }
        }
    }
}

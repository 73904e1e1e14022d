package app.empower.douyin.dialog

import android.view.View
import androidx.fragment.app.DialogFragment as d_2

/**
 * A null dialog makes the click do nothing.
 */
class DialogDismissClickListener(private val dialog: d_2?) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

package app.daytask.listener

import androidx.fragment.app.DialogFragment as d_2
import android.view.View

class DismissClickListener(val dialog: d_2?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null dialog makes the click do nothing.
        dialog?.dismiss()
    }
}

package app.video.view

import androidx.fragment.app.DialogFragment as d_2
import android.view.View

class DismissClickListener internal constructor(val dialog: d_2?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null dialog is ignored.
        dialog?.dismiss()
    }
}

package app.video.view

import a.q.a.d_2
import android.view.View

class DismissClickListener internal constructor(val dialog: d_2?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null dialog is ignored.
        dialog?.dismiss()
    }
}

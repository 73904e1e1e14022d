package app.article.listener

import androidx.fragment.app.DialogFragment as d_2
import android.view.View

class DialogDismissListener(private val dialog: d_2) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Only closes the dialog; no other state changes.
        dialog.dismiss()
    }
}

/*
 * Closes the given dialog fragment on any click of the view this listener is set on.
 */
package app.mine.listener

import android.view.View
import androidx.fragment.app.DialogFragment

class DialogDismissListener(private val dialog: DialogFragment) :View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

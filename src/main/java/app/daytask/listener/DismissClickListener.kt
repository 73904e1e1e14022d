/*
 * Dismisses the given dialog on click; a null dialog makes the click do nothing.
 */
package app.daytask.listener

import androidx.fragment.app.DialogFragment
import android.view.View

class DismissClickListener(val dialog: DialogFragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

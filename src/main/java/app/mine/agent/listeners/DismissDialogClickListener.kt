/*
 * Dismisses the given dialog when its view is clicked.
 */
package app.mine.agent.listeners

import android.view.View
import androidx.fragment.app.DialogFragment

class DismissDialogClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

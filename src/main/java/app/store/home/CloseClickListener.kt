/*
 * Dismisses the given dialog when the view it is attached to is clicked.
 */
package app.store.home

import androidx.fragment.app.DialogFragment
import android.view.View

class CloseClickListener(private val dialog: DialogFragment) : View.OnClickListener {
  override fun onClick(v: View) {
    dialog.dismiss()
  }
}

/*
 * Dismisses the given dialog on click; a null dialog throws.
 */
package app.mine.view

import androidx.fragment.app.DialogFragment
import android.view.View

class DismissClickListener(
    private val dialog: DialogFragment?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog!!.dismiss()
    }
}

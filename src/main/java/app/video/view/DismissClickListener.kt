/*
 * Dismisses the given dialog fragment on click; a null dialog makes the click a no-op.
 */
package app.video.view

import androidx.fragment.app.DialogFragment
import android.view.View

class DismissClickListener internal constructor(val dialog: DialogFragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

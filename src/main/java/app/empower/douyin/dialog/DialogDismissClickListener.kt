/*
 * Closes the given dialog on click; a null dialog makes the click do nothing.
 */
package app.empower.douyin.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

class DialogDismissClickListener(private val dialog: DialogFragment?) : View.OnClickListener{
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

/*
 * Click listener that only dismisses the given DialogFragment; the reward dialog uses it for
 * btn_close.
 */
package app.article.listener

import androidx.fragment.app.DialogFragment
import android.view.View

class DialogDismissListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}

/*
 * Click listener that dismisses the given dialog fragment; a null dialog makes the click do
 * nothing.
 */
package app.invited.ui

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * 关闭提示框
 */
class DialogDismissListener(val dialog: DialogFragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }

}

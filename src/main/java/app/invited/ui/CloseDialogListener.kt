/*
 * Dismisses the given dialog fragment when the view it is attached to is clicked.
 */
package app.invited.ui

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * 关闭对话框
 */
class CloseDialogListener(val dialog: DialogFragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

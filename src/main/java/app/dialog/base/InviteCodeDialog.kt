package app.dialog.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A confirm dialog: its message with a confirm and a cancel button; each button hands its index
 * (DialogInterface.BUTTON_POSITIVE / BUTTON_NEGATIVE) to its listener.
 */
class InviteCodeDialog(private val context: Context, private val message: String) {

    interface OnConfirmListener {
        fun onConfirm(index: Int)
    }

    interface OnCancelListener {
        fun onCancel(index: Int)
    }

    private var confirmListener: OnConfirmListener? = null
    private var cancelListener: OnCancelListener? = null

    fun setOnConfirmListener(listener: OnConfirmListener): InviteCodeDialog {
        confirmListener = listener
        return this
    }

    fun setOnCancelListener(listener: OnCancelListener): InviteCodeDialog {
        cancelListener = listener
        return this
    }

    /**
     * Listeners are read at click time, so one set after show still takes effect; with none set, a
     * click only closes the dialog.
     */
    fun show(): AlertDialog = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("确定") { _, which -> confirmListener?.onConfirm(which) }
            .setNegativeButton("取消") { _, which -> cancelListener?.onCancel(which) }
            .show()
}

package app.empower.douyin.dialog

import android.view.View
import androidx.fragment.app.DialogFragment as d_2

class DeletePermissionClickListener(
        val host: PermissionItemDialogBinder,
        private val dialog: d_2?
) :View.OnClickListener {
    /**
     * Closes this dialog before opening the delete dialog, so the two never show together.
     */
    override fun onClick(v: View?) {
        dialog?.dismiss()
        host.activity.showDeleteDialog()
    }
}

/*
 * On click, closes the item dialog when one was given, then has the host activity show its delete
 * dialog.
 */
package app.empower.douyin.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

class DeletePermissionClickListener(
        val host: PermissionItemDialogBinder,
        private val dialog: DialogFragment?
) :View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        host.activity.showDeleteDialog()
    }
}

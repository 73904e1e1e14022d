/*
 * Dismisses the item dialog when one was given, then asks the host activity's presenter to apply
 * permission with argument 1.
 */
package app.empower.douyin.dialog

import android.view.View
import androidx.fragment.app.DialogFragment

class AgainPermissionClickListener(
        val host: PermissionItemDialogBinder,
        private val dialog: DialogFragment?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
        host.activity.presenter.applyPermission(1)
    }
}

/*
 * Handles the invite code dialog's confirm action by reading the typed code and handing it to the
 * activity's presenter.
 */
package app.invited.ui

import android.widget.EditText
import app.dialog.base.InviteCodeDialog
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.invited.view.MineInvitedActivity

/**
 * 邀请码提交
 */
class InviteCodeSubmitListener(val activity: MineInvitedActivity) : InviteCodeDialog.OnConfirmListener {
    override fun onConfirm(index:Int) {
        // The field is looked up in the activity's view tree, and an empty field is still
        // submitted as an empty string.
        var mEdtInputCode : EditText = activity.findViewById(R.id.mEdtInputCode)
        val code = mEdtInputCode.text.toString()
        activity.presenter.upInvitedCode(code)
    }
}

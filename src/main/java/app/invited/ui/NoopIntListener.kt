/*
 * Cancel listener for the invite code dialog that does nothing.
 */
package app.invited.ui

import app.dialog.base.InviteCodeDialog

/**
 * 空监听器
 */
object NoopIntListener : InviteCodeDialog.OnCancelListener {
    override fun onCancel(index: Int) {

    }

}

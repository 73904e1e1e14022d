/*
 * Handles the WeChat button by closing the share dialog first and then calling the activity's
 * wechatInvitedUrl.
 */
package app.main.money.delivery.listener

import android.view.View
import androidx.fragment.app.DialogFragment

class DismissClickListener(val binder: SharePopupBinder, val dialog: DialogFragment?) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null dialog is skipped, and the activity call still runs.
        dialog?.dismiss()
        binder.activity.wechatInvitedUrl()
    }
}

/*
 * Handles clicks on the share dialog's Douyin button by showing a toast through the binder's
 * activity.
 */
package app.main.money.delivery.listener

import android.view.View

class DetailActionClickListener(val binder: SharePopupBinder) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.activity.showToast("")
    }
}

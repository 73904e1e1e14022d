/*
 * Opens the dialer with the about screen's service phone number when tapped.
 */
package app.mine.listener

import android.view.View
import com.blankj.utilcode.util.IntentUtils

class ContactCallClickListener(private val contactClickHost: ServiceCallDialogBinder):View.OnClickListener{
    override fun onClick(v: View?) {
        contactClickHost.activity.startActivity(IntentUtils.getDialIntent(contactClickHost.activity.servicePhone))
    }
}

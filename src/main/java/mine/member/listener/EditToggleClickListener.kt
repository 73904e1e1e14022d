/*
 * The activity's change-address flag decides the click: when set, it shows the address dialog;
 * otherwise it submits the member info.
 */
package mine.member.listener

import android.view.View
import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity

class EditToggleClickListener(val activity: MemberInfoActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        if (activity.getChangeAddressFlag()) {
            MemberInfoActivity.showChangeAddressDialog(activity)
        } else {
            MemberInfoActivity.upChangeMemberInfo(activity)
        }
    }

}

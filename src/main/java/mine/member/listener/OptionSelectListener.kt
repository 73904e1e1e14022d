/*
 * Every selected position triggers the activity's member-info submit; the position value itself is
 * never read.
 */
package mine.member.listener

import com.cysarex.dorvotro_module_mine.member_info.view.MemberInfoActivity
import e.j.c.a.a.d_2

class OptionSelectListener(val activity: MemberInfoActivity) : d_2.b_2 {

    override fun a(position: Int) {
        MemberInfoActivity.upChangeMemberInfo(activity)
    }

}

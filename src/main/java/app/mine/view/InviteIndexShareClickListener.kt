/*
 * On click, shares the member's invite code once member info has loaded. Before that, it shows an
 * error message instead.
 */
package app.mine.view

import android.view.View
import app.clip.ShareInviteCodeUtils

class InviteIndexShareClickListener(
    private val fragment: MineIndexFragment
): View.OnClickListener {
    override fun onClick(p0: View?) {
        if (fragment.isMemberInfoLoaded){
            fragment.member?.apply {
                // Skipped when member is null; a null inviteCode throws here.
                ShareInviteCodeUtils.shareInviteCode(inviteCode!!,fragment.mActivity)
            }
        } else{
            fragment.showMessage("获取会员信息错误")
        }
    }
}

/*
 * Writes the member bean's contact, invite, identity and agency fields into the stored UserInfo
 * record when save is called.
 */
package app.mine.view

import app.db.dao.DBManage
import com.cysarex.lib_db.data.UserInfo
import com.cysarex.lib_res.data.MemberInfo

class SaveMemberInfoCoroutine(
    private val bean: MemberInfo.ResultBean.MemberBean?
) {
    fun save() {
        // Fields not set below keep their stored values because the existing record is updated in
        // place.
        val userDbBean: UserInfo = DBManage.getInstant().userInfo
        userDbBean.mobile = bean?.mobile
        // A null bean stores null text and zero numbers.
        userDbBean.authCost = bean?.authCost ?: 0f
        userDbBean.inviteCode = bean?.inviteCode
        userDbBean.memberId = bean?.memberId ?: 0
        userDbBean.nickName = bean?.nickname
        userDbBean.head = bean?.face
        userDbBean.agencyApplyState = bean?.agencyApplyState ?: 0
        DBManage.getInstant().saveUserInfo(userDbBean)
    }
}

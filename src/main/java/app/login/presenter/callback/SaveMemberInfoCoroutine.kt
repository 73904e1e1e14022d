/*
 * Copies the token and member fields from the login response onto the stored user record, saves
 * the record, then sets the push alias.
 */
package app.login.presenter.callback

import app.db.dao.DBManage
import com.cysarex.lib_push.PushManage
import com.cysarex.dorvotro_module_login.info.LoginInfo

 fun saveMemberInfo(loginInfo: LoginInfo?){
    val userInfo = DBManage.getInstant().userInfo
    userInfo.token = loginInfo?.result?.token
    userInfo.mobile = loginInfo?.result?.member?.mobile
    userInfo.inviteCode = loginInfo?.result?.member?.inviteCode
    // A missing member or memberId is stored as 0.
    userInfo.memberId = loginInfo?.result?.member?.memberId?:0
    userInfo.nickName = loginInfo?.result?.member?.nickname
    userInfo.head = loginInfo?.result?.member?.face
    // isRegister is true only when result.type is 0, so a null loginInfo or result gives false.
    userInfo.isRegister = loginInfo?.result?.type == 0
    DBManage.getInstant().saveUserInfo(userInfo);
    PushManage.getInstant().setAlias();
}

/*
 * Holds the login module's endpoint addresses, each built at compile time by appending a path to
 * the shared user base. The two getters return the same constants that callers can also read
 * directly.
 */
package app.login.module.api

object ApiUrls {

    /**
     * Every endpoint below is a template over this base, so changing it moves all of them.
     */
    const val USER_URL = "https://server.example/user"
    /**
     * 手机号登录
     */
    const val MEMBER_LOGIN_URL = "${USER_URL}/member_login"
    /**
     * 微信登录
     */
    const val WX_LOGIN_URL = "${USER_URL}/wx_login"
    /**
     * 绑定手机号
     */
    const val YZ_BINDING_MOBILE_URL = "${USER_URL}/yz_binding_mobile"
    /**
     * 输入邀请码
     */
    const val INVITE_CODE_URL = "${USER_URL}/yz_invite_code"
    /**
     * 抖音登录
     */
    const val DOUYIN_LOGIN_URL = "${USER_URL}/douyin_login"
    /**
     * 抖音登陆
     */
    fun getDouyinLoginUrl(): String {
        return DOUYIN_LOGIN_URL
    }
    /**
     * 邀请码
     */
    fun getInviteCodeUrl(): String {
        return INVITE_CODE_URL
    }

}

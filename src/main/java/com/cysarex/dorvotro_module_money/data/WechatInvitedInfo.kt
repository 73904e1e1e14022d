package com.cysarex.dorvotro_module_money.data

/**
 * Reply of a task's WeChat spread link request.
 */
class WechatInvitedInfo {
    var status: Int = 0
    var message: String? = null
    var result: WechatInvitedResult? = null
}

/**
 * The link the user pastes into WeChat.
 */
class WechatInvitedResult {
    /**
     * Nullable: check it before handing the link to the user.
     */
    var publicUrl: String? = null
}

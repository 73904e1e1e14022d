package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of the invite link request: the address the invite QR code holds.
 */
class InvitedLinkInfo {
    var status: Int = 0
    var message: String? = null
    var result: InvitedLinkResult? = null
}

class InvitedLinkResult {
    var inviteCode: String? = null
    /**
     * The invite QR code holds inviteUrl, not inviteCode.
     */
    var inviteUrl: String? = null
}

package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of submitting an invite code.
 */
class WriteInvitedInfo {
    var status: Int = 0
    /**
     * MineInvitedActivity shows this message as a toast after a submission, and it may be null.
     */
    var message: String? = null
}

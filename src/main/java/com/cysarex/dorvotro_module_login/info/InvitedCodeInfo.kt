package com.cysarex.dorvotro_module_login.info

/**
 * Reply to writing an invitation code; only the status and message pair is read.
 */
class InvitedCodeInfo {
    /**
     * Stays 0 when the reply leaves it out.
     */
    var status: Int = 0
    var message: String? = null
}

package com.cysarex.dorvotro_module_money.data

/**
 * Reply of a sign-in: the status pair; message is the text the sign-in dialog shows.
 */
class DayTaskSignInfo {
    var status: Int = 0
    /**
     * Held until the days reload, then passed to the sign dialog.
     */
    var message: String? = null
}

package com.cysarex.dorvotro_module_money.data

/**
 * The member's sign-in days; signGrowthValue is what today's sign-in gives, todaySign 1 once the
 * member has signed in today.
 */
class SignResultInfo {
    var signGrowthValue: Double? = null
    /**
     * The screen shows signed only for exactly 1; null reads as unsigned.
     */
    var todaySign: Int? = null
    var signList: MutableList<SignResultSign>? = null
}

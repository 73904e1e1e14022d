package com.cysarex.dorvotro_module_mine.info

/**
 * One month's income (UserApi monthMoneyInfoUrl): the total and each kind of earning, the period
 * (seconds) and the service phone.
 */
data class MonthMoneyInfo(val result: MonthMoneyResult?)

/**
 * The period is in seconds, and moneys and servicePhone may be null, so readers must check them
 * first.
 */
data class MonthMoneyResult(
    val moneys: MonthMoneys?,
    val beginTime: Long,
    val endTime: Long,
    val servicePhone: String?
)

/**
 * Each amount is nullable, so a kind of earning left out of the reply stays null rather than zero.
 */
data class MonthMoneys(
    val totalMoney: Double?,
    val shopMoney: Double?,
    val advMoney: Double?,
    val cardMoney: Double?,
    val lotteryMoney: Double?
)

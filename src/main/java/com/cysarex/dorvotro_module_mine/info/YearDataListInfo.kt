package com.cysarex.dorvotro_module_mine.info

/**
 * One year's income (UserApi yearMoneyInfoUrl): the years to pick from, the months of the year,
 * the year's total and the start of the counting period (seconds).
 */
data class YearDataListInfo(val result: YearDataResult?)

/**
 * The lists and moneys may each be null; only beginTime always holds a value.
 */
data class YearDataResult(
    val years: List<Int>?,
    val monthList: List<Month>?,
    val moneys: YearMoneys?,
    val beginTime: Long
)

data class YearMoneys(val totalMoney: Double?)

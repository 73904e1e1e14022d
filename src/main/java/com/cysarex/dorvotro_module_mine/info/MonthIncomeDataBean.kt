package com.cysarex.dorvotro_module_mine.info

/**
 * One row of the month screen: the kind of earning and its amount (null when the server sent none).
 */
data class MonthIncomeDataBean(val title: String, val money: Double?)

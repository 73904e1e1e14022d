package com.cysarex.dorvotro_module_mine.info

/**
 * One cell of the money page's grid: a title and a value; isRate marks a percentage.
 */
data class MoneyManagerDataInfo(val title: String, val value: Double, val isRate: Boolean) {
    /** For counts. */
    constructor(title: String, value: Int, isRate: Boolean) : this(title, value.toDouble(), isRate)
}

package com.cysarex.dorvotro_module_mine.info

import java.io.Serializable

/**
 * One month of the yearly income list: its label (such as "5月份") and its total. Serializable
 * because the month screen receives the whole list inside MonthDataBean.
 */
data class Month(val times: String, val totalMoney: Double) : Serializable

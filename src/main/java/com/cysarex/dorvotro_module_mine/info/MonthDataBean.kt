package com.cysarex.dorvotro_module_mine.info

import java.io.Serializable

/**
 * The "content" extra of the month screen: the year and month to show and the year's months for
 * its picker.
 */
data class MonthDataBean(val year: Int, val month: Int, val monthList: List<Month>) : Serializable

package com.cysarex.dorvotro_module_mine.info

import com.cysarex.lib_res.data.LineData

/**
 * The agent's member overview (UserApi agencyMemberUrl): totals and the daily new-member counts of
 * the last 7, 14 and 30 days.
 */
data class AgentMemberMngInfo(val result: AgentMemberMngResult?)

/**
 * Each riseList may be null; its number matches the rise total of the same span.
 */
data class AgentMemberMngResult(
    val cityName: String?,
    val totalCount: Int,
    val wecharCount: Int,
    val appCount: Int,
    val rise7: Int,
    val rise14: Int,
    val rise30: Int,
    val riseList7: List<LineData>?,
    val riseList14: List<LineData>?,
    val riseList30: List<LineData>?
)

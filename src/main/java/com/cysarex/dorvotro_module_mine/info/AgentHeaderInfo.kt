package com.cysarex.dorvotro_module_mine.info

/**
 * The agent screen's header (UserApi agencyIndexUrl): fields as AgentManageActivity.showHeader reads them.
 */
data class AgentHeaderInfo(val result: AgentHeaderResult)

/**
 * The counts and totals arrive as nullable strings. endTime is in seconds, so multiply it by 1000
 * for Java dates.
 */
data class AgentHeaderResult(
    val agencyTimeout: Int,
    val cityName: String,
    val totalEconnomize: String?,
    val totalMember: String?,
    val totalGain: String?,
    val platformCount: String?,
    val totalOrder: String?,
    val totalAdvertising: String?,
    val noticeList: List<AgentNotice>,
    val face: String?,
    val companyName: String?,
    /** Seconds since 1970. */
    val endTime: Long
)

data class AgentNotice(val nickname: String?, val content: String?)

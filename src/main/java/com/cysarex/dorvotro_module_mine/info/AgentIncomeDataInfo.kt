package com.cysarex.dorvotro_module_mine.info

/**
 * The agent screen's income figures for one period (UserApi agencyIndexDataUrl): this period's and
 * the previous period's totals, and the help text of each figure (dlgl_*).
 */
data class AgentIncomeDataInfo(val result: AgentIncomeDataResult)

/**
 * last is nullable and current is not, so callers need a fallback for the previous period's
 * figures.
 */
data class AgentIncomeDataResult(
    val current: IncomeDataLast,
    val last: IncomeDataLast?,
    val dlgl_zjsr: String,
    val dlgl_hyzz: String,
    val dlgl_gwsy: String,
    val dlgl_ggsy: String,
    val dlgl_bksy: String,
    val dlgl_cpsy: String
)

/**
 * The same shape serves both the current and the previous period.
 */
data class IncomeDataLast(
    val memberCount: Int,
    val totalMoney: Double,
    val totalShoppingMoney: Double,
    val totalAdvertisingMoney: Double,
    val totalCardMoney: Double,
    val totalLotteryMoney: Double
)

package com.cysarex.dorvotro_module_mine.info

/**
 * The agent's balance page (UserApi agencyWalletDetailUrl): the balance, the withdrawal fee rate
 * (a fraction) and the income records.
 */
data class BalancePageInfo(val result: BalancePageResult)

/**
 * A serviceChargeRate of 0.01 is a 1% fee: withdrawing 100 costs 1.
 */
data class BalancePageResult(val money: Double, val serviceChargeRate: Double, val data: List<IncomeRecord>?)

/** One income record: what it was for, when, and the amount. */
data class IncomeRecord(val remark: String?, val createTime: String?, val money: Double)

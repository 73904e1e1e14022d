package com.cysarex.dorvotro_module_mine.info

import com.cysarex.lib_res.data.LineData

/**
 * The agent's money page (UserApi agencyWalletIndexUrl): balances, the bound accounts and the
 * figures and the daily earnings of each kind of earning.
 */
data class MoneyMangPageInfo(val result: MoneyMangResult?)

/**
 * Counts are Int and money is Double, except clickCount, which arrives as a Double. The four
 * day-earnings lists may be null; each is one kind of earning's daily series.
 */
data class MoneyMangResult(
    val totalMoney: Double,
    val unfreezeMoney: Double,
    val freezeMoney: Double,
    val money: Double,
    val bindAlipay: Int,
    val bindWechat: Int,
    val shareCount: Int,
    val clickCount: Double,
    val advMoney: Double,
    val platformCount: Int,
    val orderCount: Int,
    val shippingUnfreezeMoney: Double,
    val shopMoney: Double,
    val cardPlatform: Int,
    val cardOrderCount: Int,
    val cardUnfreezeMoney: Double,
    val cardTotalMoney: Double,
    val lotteryPlatform: Int,
    val lotteryOrderCount: Int,
    val lotteryUnfreezeMoney: Double,
    val lotteryTotalMoney: Double,
    val advDaysEarnings: List<LineData>?,
    val shopDaysEarnings: List<LineData>?,
    val cardDaysEarnings: List<LineData>?,
    val lotteryDaysEarnings: List<LineData>?
)

package com.cysarex.module_wallet.data

/** The exchange reply (money_exchange): its result holds the amounts of the exchange. */
class ExchangeDataInfo {
    var status: Int = 0
    var message: String? = null
    var result: ExchangeResult? = null
}

class ExchangeResult {
    /**
     * Each amount is null when the reply leaves it out.
     */
    var resultMoney: Double? = null
    var consumeMoney: Double? = null
}

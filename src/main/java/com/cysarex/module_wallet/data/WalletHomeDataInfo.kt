package com.cysarex.module_wallet.data

/** The wallet home reply (money_detail / money_info): its result holds the balance and totals. */
class WalletHomeDataInfo {
    var status: Int = 0
    var message: String? = null
    var result: WalletHomeResult? = null
}

class WalletHomeResult {
    var money: Double? = null
    var moneyLimit: Double? = null
    var withdrawalMoney: Double? = null
    var accountEdTotal: Double? = null
    var accountIngTotal: Double? = null
    /**
     * This is a String, unlike the Double amounts above; result and each field may be null.
     */
    var exchangeMoney: String? = null
}

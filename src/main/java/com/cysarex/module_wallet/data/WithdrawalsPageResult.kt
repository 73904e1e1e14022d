package com.cysarex.module_wallet.data

/** The withdrawal page (withdrawal_detail): balance, limits, account state and the amount settings. */
class WithdrawalsPageResult {
    var money: Double = 0.0
    var withdrawalTimes: Int = 0
    var withdrawalTimesByDays: Int = 0
    /**
     * A fee rate as a fraction: at 0.01, withdrawing 100 needs a balance of 101.
     */
    var serviceCharge: Double = 0.0
    /**
     * The auth and setting flags read 0 for not done; a withdrawal stops at a prompt while a
     * needed flag is 0.
     */
    var authRealName: Int = 0
    var settingPayPassword: Int = 0
    var authWeixin: Int = 0
    var authAliPay: Int = 0
    var newPeople: Int = 0
    var withdrawalMoneySettingList: MutableList<WithdrawalMoneySetting> = mutableListOf()
}

/** One amount a withdrawal can take; isNewMember 2 = new members only. */
class WithdrawalMoneySetting {
    var withdrawalMoneySettingId: Int = 0
    var withdrawalMoney: Double = 0.0
    var withdrawalMoneyCharge: Double = 0.0
    var openCharge: Int = 0
    var isNewMember: Int = 0
}

package com.cysarex.module_wallet.data

/**
 *@classDescription 用在：我的--余额提现--订单
 */
class WithdrawalsPageInfo(val message: String, val result: WithdrawalsPageResult, val status: Int)

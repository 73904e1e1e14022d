package com.cysarex.module_wallet.data

/**
 *@classDescription 用在：我的--余额提现--订单支付详情
 */
class OrderPayInfo(val message: String,
                   val result: OrderPayResult,
                   val status: Int)

package com.cysarex.module_wallet.data

import java.io.Serializable

/**
 *@classDescription "用户积分兑现成功" bean
 **/
class WithdrawSuccessInfo(val message: String,val result: WithdrawSuccessResult,val status: Int) : Serializable

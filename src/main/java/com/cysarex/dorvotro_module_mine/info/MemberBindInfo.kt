package com.cysarex.dorvotro_module_mine.info

/**
 * The answer of the binding-info request: whether the member's WeChat and Alipay accounts are
 * bound (1) or not (0).
 */
class MemberBindInfo(var message: String?, var result: MemberBindResult?, var status: Int)

/**
 * For each account, 1 means bound and 0 means not bound.
 */
class MemberBindResult(var authWeixin: Int, var authAliPay: Int)

package com.cysarex.module_wallet.data

/** One page of cash records (cbmoney_List / pdmoney_List / money_List): result.data. */
class CashRecordLIstInfo {
    var status: Int = 0
    var message: String? = null
    var result: CashRecordListResult? = null
}

/**
 * data is null when the reply has no records, and any CashData field may be null.
 */
class CashRecordListResult {
    var data: List<CashData>? = null
}

class CashData {
    var remark: String? = null
    var source: Int? = null
    var name: String? = null
    var state: Int? = null
    var money: Double? = null
    var createTime: Long? = null
    var type: Int? = null
    var pmoney: Double? = null
}

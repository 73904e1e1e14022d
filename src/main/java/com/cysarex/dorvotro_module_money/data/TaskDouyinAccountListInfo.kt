package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the user's authorised Douyin accounts; only their number is read.
 */
class TaskDouyinAccountListInfo {
    var status: Int = 0
    var message: String? = null
    var result: TaskDouyinAccountListResult? = null
}

/**
 * The authorised Douyin accounts, one JSON object each.
 */
class TaskDouyinAccountListResult {
    /**
     * Elements stay untyped JSON objects; only the list's size is read.
     */
    var trillMap: MutableList<Any>? = null
}

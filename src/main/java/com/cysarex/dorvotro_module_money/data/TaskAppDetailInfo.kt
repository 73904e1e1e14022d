package com.cysarex.dorvotro_module_money.data

/**
 * Reply of a task's delivery detail. taskDouyinAccountListInfo is not part of the reply: the app
 * sets it from the Douyin account request that runs alongside.
 */
class TaskAppDetailInfo {
    var status: Int = 0
    var message: String? = null
    var result: TaskAppDetailResult? = null
    /**
     * Stays null unless the app attaches the account reply.
     */
    var taskDouyinAccountListInfo: TaskDouyinAccountListInfo? = null
}

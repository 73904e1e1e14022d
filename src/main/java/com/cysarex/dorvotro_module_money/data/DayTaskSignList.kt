package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the sign list; list is not in the reply but set afterwards to the task list reply.
 */
class DayTaskSignList {
    var status: Int = 0
    var message: String? = null
    var result: SignResultInfo? = null
    /**
     * Set by SignListMerger once both requests succeed; null until then.
     */
    var list: DayTaskListInfo? = null
}

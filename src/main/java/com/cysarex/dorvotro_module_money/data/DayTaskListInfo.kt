package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the task list: the status pair and the tasks.
 */
class DayTaskListInfo {
    var status: Int = 0
    var message: String? = null
    /**
     * A null result is shown as an empty task list on the daily task screen.
     */
    var result: MutableList<DayTaskSprogTask>? = null
}

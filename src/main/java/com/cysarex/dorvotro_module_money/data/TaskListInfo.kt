package com.cysarex.dorvotro_module_money.data

/**
 * Reply of one page of the task list: the status pair and the page's tasks.
 */
class TaskListInfo {
    var status: Int = 0
    var message: String? = null
    var result: TaskListResult? = null
}

/**
 * One page of tasks; a page shorter than the page size is the last one.
 */
class TaskListResult {
    /**
     * An empty list is shorter than any page size, so it ends the paging.
     */
    var data: MutableList<TaskListData>? = null
}

package com.cysarex.dorvotro_module_money.data

import com.cysarex.lib_res.data.LineData

/**
 * A task's delivery detail: the application (task) itself, the user's earnings from it (cpu) and
 * the daily points of its earnings chart (analyze).
 */
class TaskAppDetailResult {
    var application: TaskAppDetailApplication? = null
    var cpu: TaskAppDetailCpu? = null
    var analyze: MutableList<LineData>? = null
}

/**
 * The task of a delivery detail. saId is sent back only for logicType 2.
 */
class TaskAppDetailApplication {
    var saId: Int? = null
    var logicType: Int? = null
    var logo: String? = null
    var applicationName: String? = null
    var extractMoney: String? = null
    var promoteNumber: Int? = null
}

/**
 * The user's earnings from a task, in yuan.
 */
class TaskAppDetailCpu {
    var todayMoney: Double? = null
    var yesterdayMoney: Double? = null
    var totalMoney: Double? = null
}

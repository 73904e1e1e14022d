package com.cysarex.dorvotro_module_money.data

/**
 * One task row; state 0 to do, 1 under way, 2 reward ready, 3 done.
 */
class DayTaskSprogTask {
    var taskId: Int? = null
    var taakName: String? = null
    var progress: Int? = null
    var totalProgress: Int? = null
    /**
     * Taps act only on 0, which opens the task, and 2, which claims it.
     */
    var state: Int? = null
    var taskIntegral: Double? = null
    var growthValue: Double? = null
}

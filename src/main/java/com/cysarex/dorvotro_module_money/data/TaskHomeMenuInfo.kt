package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the money home's menu request: the status pair and the menu floors, in display order.
 */
class TaskHomeMenuInfo {
    var status: Int = 0
    var message: String? = null
    /**
     * Floors keep the reply's order; do not sort them.
     */
    var result: MutableList<HomeMenuResult>? = null
}

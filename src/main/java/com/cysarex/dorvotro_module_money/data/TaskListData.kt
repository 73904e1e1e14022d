package com.cysarex.dorvotro_module_money.data

/**
 * One task (an application to promote): aId opens its delivery detail; the row shows the name,
 * intro, logo, how many people promote it and the cash it pays.
 */
class TaskListData {
    /**
     * Sent as the "id" extra that fills TaskDeliveryDetailActivity's aId.
     */
    var aId: Int? = null
    var applicationName: String? = null
    var intro: String? = null
    var logo: String? = null
    var applicationImage: String? = null
    var promoteNumber: Int? = null
    var extractMoney: String? = null
}

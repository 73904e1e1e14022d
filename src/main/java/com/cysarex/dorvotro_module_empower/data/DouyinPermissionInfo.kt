package com.cysarex.dorvotro_module_empower.data

import com.cysarex.lib_res.data.BaseInfo

/**
 * Reply of applis/add_trillNumber: the link shown as a QR code for Douyin to open.
 */
class DouyinPermissionInfo : BaseInfo() {
    var result: DouyinPermissionResult? = null
}

class DouyinPermissionResult {
    /**
     * The link drawn as the QR code; null when the reply has none.
     */
    var url: String? = null
}

package com.cysarex.dorvotro_module_empower.data

import com.cysarex.lib_res.data.BaseInfo

/**
 * Reply of applis/get_trill: the member's authorised Douyin accounts.
 */
class DouyinAccountListInfo : BaseInfo() {
    /**
     * Stays null when the reply carries no result.
     */
    var result: DouyinAccountListResult? = null
}

class DouyinAccountListResult {
    var trillMap: MutableList<DouyinAccountTrillMap>? = null
}

/**
 * One authorised Douyin account: its openid (sent to delete it), name, face, fans and the days
 * the authorisation has left.
 */
class DouyinAccountTrillMap {
    var trillOpenid: String? = null
    var trillNickname: String? = null
    var trillFace: String? = null
    var fansNumber: Int = 0
    /**
     * Days the authorisation has left; 0 until the reply sets it.
     */
    var accreditNumber: Int = 0
}

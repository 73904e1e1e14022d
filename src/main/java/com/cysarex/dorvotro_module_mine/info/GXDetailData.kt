package com.cysarex.dorvotro_module_mine.info

/** One contribution row: the member it came from, the points (money) and when (createTime, seconds). */
class GXDetailData {
    var nickname: String? = null
    var mobile: String? = null
    var face: String? = null
    var money: Int = 0
    /**
     * In seconds, not milliseconds; null when the server omits it.
     */
    var createTime: Long? = null
}

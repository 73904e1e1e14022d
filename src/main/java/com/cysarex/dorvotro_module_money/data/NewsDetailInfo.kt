package com.cysarex.dorvotro_module_money.data

/**
 * Reply of the reading (type 0) or video (type 1) award state.
 */
class NewsDetailInfo {
    var status: Int = 0
    var message: String? = null
    /**
     * If null, the video screen keeps a null award and count.
     */
    var result: NewsDetailResult? = null
}

package com.cysarex.dorvotro_module_money.data

/**
 * The member's award state: cbValue is one award, multipleValue the award a reward video gives,
 * surplusNum how many awards are left, isShowCloseIcon whether the app shows its own close button
 * over the reward video.
 */
class NewsDetailResult {
    var cbValue: Double? = null
    var multipleValue: Double? = null
    var surplusNum: Int? = null
    /**
     * The video screen reads a null here as false, like an explicit false.
     */
    var isShowCloseIcon: Boolean? = null
}

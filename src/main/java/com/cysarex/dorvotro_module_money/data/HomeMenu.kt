package com.cysarex.dorvotro_module_money.data

/**
 * One menu of a floor. A click goes through LinkUrlControl with linkType, linkUrl (JSON route) and
 * h5LinkUrl (web page); a state other than "1" shows prompt instead.
 */
class HomeMenu {
    var menuName: String? = null
    var menuNote: String? = null
    var logo: String? = null
    var linkType: Int? = null
    var linkUrl: String? = null
    var h5LinkUrl: String? = null
    /**
     * This is a string, so compare it with "1", not the number 1.
     */
    var state: String? = null
    var prompt: String? = null
}

package com.cysarex.dorvotro_module_mine.info

/**
 * One entry of the mine home's menus. serialNumber picks the screen a tap opens; state 0 means the
 * entry is locked and prompt is shown instead.
 */
class MemberMenuHomeMenu {
    /**
     * A string, so compare it with "21", not 21, as MemberBottomMenuAdapter does.
     */
    var serialNumber: String? = null
    var menuName: String? = null
    var logo: String? = null
    var state: Int? = null
    var prompt: String? = null
}

package com.cysarex.dorvotro_module_mine.info

/**
 * Reply of the member menu request (get_home_menu): the top menu row (homeMenuList) and the
 * bottom menu list (memberHomeMenu) of the mine home.
 */
class MemberMenuInfo {
    var status: Int = 0
    var message: String? = null
    var result: ResultBean? = null

    class ResultBean {
        /**
         * Either list may be null; homeMenuList feeds MineMenuAdapter and memberHomeMenu feeds
         * MemberBottomMenuAdapter.
         */
        var homeMenuList: List<MemberMenuHomeMenu>? = null
        var memberHomeMenu: List<MemberMenuHomeMenu>? = null
    }
}

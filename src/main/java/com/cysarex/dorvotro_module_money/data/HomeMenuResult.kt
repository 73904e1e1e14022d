package com.cysarex.dorvotro_module_money.data

/**
 * One floor of the money home: a titled group of menus. floorType "2" is a spread floor (a list
 * of menus with a button each), any other value a grid of menus. The banner row carries the
 * banner reply in bannerInfo instead, which the app sets; it is not part of the menu reply.
 */
class HomeMenuResult {
    /**
     * This is a string: compare it with "2"; null or any other value gives a grid floor.
     */
    var floorType: String? = null
    var menuLocationName: String? = null
    var homeMenuList: MutableList<HomeMenu>? = null
    var bannerInfo: TaskBannerInfo? = null
}

package com.cysarex.dorvotro_module_money.data

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the money home's floor list: the banner, a spread floor or a menu floor, chosen by
 * type; data holds the floor (or, for the banner, the banner reply in data.bannerInfo).
 */
class TaskMenuMulItem(var type: Int, var data: HomeMenuResult?) : MultiItemEntity {

    override fun getItemType(): Int = type

    companion object {
        /**
         * The adapter matches these values, so changing one changes which layout its rows get.
         */
        const val TASK_BANNER_TYPE = 1
        const val TASK_SPREAD_TYPE = 2
        const val TASK_FLOOR_MENU_TYPE = 3
    }
}

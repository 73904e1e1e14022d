package com.cysarex.dorvotro_module_mine.info

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * One tab of the agent screens' CommonTabLayouts: only a title.
 */
class TabEntity(val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title
    /**
     * Both icons are zero, so every tab shows only its title.
     */
    override fun getTabSelectedIcon(): Int = 0
    override fun getTabUnselectedIcon(): Int = 0
}

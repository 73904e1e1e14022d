package com.cysarex.dorvotro_module_store.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.store.home.storelist.view.HomeStoreFragment
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import com.cysarex.dorvotro_module_store.data.StoreIconsBean

/**
 * Pages of the store home menu grid: one HomeStoreFragment per menu group, showing the group's
 * contents; the tab title is the group's text1.
 */
@Suppress("DEPRECATION")
class HomeStorePageAdapter(private val groups: List<StoreHomeContent>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = groups.size

    /**
     * FragmentPagerAdapter keeps the fragments it made, so getItem runs once per position and
     * later changes to a group never reach pages already made.
     */
    override fun getItem(position: Int): Fragment =
        HomeStoreFragment().newInstance(StoreIconsBean(groups[position].contents))

    /**
     * A group without text1 gets an empty title instead of null.
     */
    override fun getPageTitle(position: Int): CharSequence = groups[position].text1 ?: ""
}

package com.cysarex.together_square.personalinformation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.cysarex.dorvotro_module_store.data.StoreHomeContent
import store.recommended.ui.RecommendedFragment

/**
 * Goods tabs of the store home: one RecommendedFragment per goods_list group, titled with the
 * group's text1. The material and platform come from the group's first content (as on the
 * second-level home), or from the group itself when it has no contents.
 */
@Suppress("DEPRECATION")
class RecommendedPageAdapter(fm: FragmentManager, private val groups: List<StoreHomeContent>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = groups.size

    override fun getItem(position: Int): Fragment {
        val group = groups[position]
        // A null or empty contents list falls back to the group itself, so every group still gets
        // a tab.
        val goods = group.contents?.firstOrNull() ?: group
        // A null materialId is passed on as an empty string.
        return RecommendedFragment.newInstance(goods.materialId ?: "", goods.platformId)
    }

    /**
     * A null text1 gives an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence = groups[position].text1 ?: ""
}

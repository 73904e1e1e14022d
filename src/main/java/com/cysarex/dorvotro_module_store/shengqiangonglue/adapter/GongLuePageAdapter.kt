package com.cysarex.dorvotro_module_store.shengqiangonglue.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cysarex.dorvotro_module_store.data.Strategy
import store.gonglue.view.GongLueFragment

/**
 * One GongLueFragment per strategy, showing its HTML content, titled with the strategy's title.
 */
class GongLuePageAdapter(private val strategies: List<Strategy>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment =
        GongLueFragment().newInstance(strategies[position].content ?: "")

    override fun getCount(): Int = strategies.size

    override fun getPageTitle(position: Int): CharSequence? = strategies[position].title
}

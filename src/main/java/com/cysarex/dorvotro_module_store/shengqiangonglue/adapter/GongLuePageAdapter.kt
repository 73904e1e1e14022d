package com.cysarex.dorvotro_module_store.shengqiangonglue.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cysarex.dorvotro_module_store.data.Strategy
import store.gonglue.view.GongLueFragment

/**
 * One GongLueFragment per strategy, showing its HTML content, titled with the strategy's title.
 * Pages get setUserVisibleHint calls (BEHAVIOR_SET_USER_VISIBLE_HINT), from which BaseFragment
 * starts its lazy load.
 */
class GongLuePageAdapter(private val strategies: List<Strategy>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    /**
     * A new fragment on every call; the state adapter calls this again for pages it dropped, and a
     * null content shows as an empty page.
     */
    override fun getItem(position: Int): Fragment =
        GongLueFragment().newInstance(strategies[position].content ?: "")

    /**
     * One page per strategy; an empty list gives no pages.
     */
    override fun getCount(): Int = strategies.size

    /**
     * A null title leaves the tab without a label.
     */
    override fun getPageTitle(position: Int): CharSequence? = strategies[position].title
}

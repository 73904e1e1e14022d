package com.cysarex.dorvotro_module_store.commission.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import commission.view.CommissionFragment

/**
 * One CommissionFragment per material tab, titled with the tab's title.
 * Pages get setUserVisibleHint calls (BEHAVIOR_SET_USER_VISIBLE_HINT), from which BaseFragment
 * starts its lazy load.
 */
class CommissionPageAdapter(
    private var materials: List<MaterialChildInfo.Material>,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment {
        // position runs from 0 to getCount() - 1, so it indexes the current tab list directly.
        val material = materials[position]
        // Each page gets only the tab's materialId and platformId; the title stays with this
        // adapter.
        return CommissionFragment.newInstance(material.materialId, material.platformId)
    }

    override fun getCount(): Int = materials.size

    override fun getPageTitle(position: Int): CharSequence? = materials[position].title

    /**
     * Drops the tab list when the screen releases its resources; the pager shows no pages after
     * this.
     */
    fun release() {
        materials = emptyList()
        // ViewPager throws if the page count changes and it is not notified, so this must follow
        // the swap.
        notifyDataSetChanged()
    }
}

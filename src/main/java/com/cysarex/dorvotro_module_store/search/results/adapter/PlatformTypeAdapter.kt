package com.cysarex.dorvotro_module_store.search.results.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.store.home.utils.JumpPath
import com.cysarex.dorvotro_module_store.data.Platform
import search.results.view.SearchResultsFragment

/**
 * One SearchResultsFragment per platform, all searching searchKey, each titled with its
 * platform's name.
 * Pages get setUserVisibleHint calls (BEHAVIOR_SET_USER_VISIBLE_HINT), from which BaseFragment
 * starts its lazy load.
 */
class PlatformTypeAdapter(
    private val platforms: List<Platform>,
    private val searchKey: String,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment {
        // The same value goes to newInstance as the search platform and into the arguments as
        // platformId.
        val platformType = platforms[position].platformType
        val fragment = SearchResultsFragment().newInstance(searchKey, platformType)
        // The fragment hands platformId on to the share page.
        fragment.arguments?.putInt("platformId", platformType)
        return fragment
    }

    override fun getCount(): Int = platforms.size

    override fun getPageTitle(position: Int): CharSequence? =
        JumpPath.getPlatformName(platforms[position].platformType)
}

/*
 * Builds one article-list page per entry in titles. The page count is the list size, each page is
 * created from the title at its position, and that same title is the tab label.
 */
package com.cysarex.dorvotro_module_money.article.view.adapter

import androidx.fragment.app.FragmentStatePagerAdapter
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.article.listener.ArticleListFragment

class TitledPagerAdapter(fm: FragmentManager?, @JvmField var titles: List<String>?) : FragmentStatePagerAdapter(fm!!) {

    override fun getItem(i: Int): Fragment {
        return ArticleListFragment.newInstance(titles?.get(i)!!);
    }

    override fun getCount(): Int {
        Log.e("TAG", "getCount: " + titles?.size)
        return titles?.size!!
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return titles?.get(position)
    }
}

/*
 * Supplies three order tabs, each a new MineOrderFragment for the adapter's type, filtered as
 * default, pending or done. Tab titles are read from titles by position, so that array needs at
 * least three entries.
 */
package order.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import store.order.view.MineOrderFragment

class OrderPagerAdapter(fragmentManager: FragmentManager, var type: Int, var titles: Array<String>) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                MineOrderFragment.newInstance(
                    type,
                    MineOrderFragment.defaultOrderType
                )
            }

            1 -> {
                MineOrderFragment.newInstance(
                    type,
                    MineOrderFragment.pendingStateType
                )
            }

            2 -> {
                MineOrderFragment.newInstance(
                    type,
                    MineOrderFragment.doneStateType
                )
            }

            else -> {
                // The pager does not ask for positions past 2 while getCount returns 3; any other
                // position falls back to the default list.
                MineOrderFragment.newInstance(
                    type,
                    MineOrderFragment.defaultOrderType
                )
            }
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getCount(): Int {
        // Fixed at three, so adding a tab means changing this, getItem and titles together.
        return 3
    }

}

/*
 * Supplies two pager pages, each a chart fragment for one wallet type, with page titles taken from
 * the tabs array.
 */
package wallet.benifit.tab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import wallet.benifit.view.BenifitChartFragment

class BenifitTabAdapter(fragmentManager: FragmentManager, tab: Array<String>) :
    FragmentPagerAdapter(fragmentManager) {

    var tabs = tab

    /**
     * Position 0 gives type 1 and any other position gives type 2, and each call builds a new
     * fragment.
     */
    override fun getItem(position: Int): Fragment = if (position==0) BenifitChartFragment.newInstance(1)
        else BenifitChartFragment.newInstance(2)

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    /**
     * The count is fixed at 2, so tabs needs at least two entries or getPageTitle throws for
     * position 1.
     */
    override fun getCount(): Int {
        return 2
    }

}

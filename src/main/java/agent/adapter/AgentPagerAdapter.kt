/*
 * Builds the two pages for the pager from the adapter's mode: position 0 gets a first-tab fragment
 * and any other position gets a second-tab fragment.
 */
package agent.adapter

import a.q.a.B
import a.q.a.m_2
import androidx.fragment.app.Fragment
import com.cysarex.dorvotro_module_mine.agent.listeners.AgentFirstTabFragment
import com.cysarex.dorvotro_module_mine.agent.listeners.AgentSecondTabFragment

class AgentPagerAdapter(supportFragmentManager: m_2, var mode: Int) : B(supportFragmentManager) {

    override fun getItem(position: Int): Fragment =
            if (position == 0) {
                AgentFirstTabFragment.newInstance(mode)
            } else {
                AgentSecondTabFragment.newInstance(mode)
            }

    /**
     * Fixed at two, matching the two fragment kinds that getItem returns.
     */
    override fun getCount(): Int = 2

}

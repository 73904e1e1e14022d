/*
 * Reloads income data for the date range of the selected tab.
 */
package app.mine.agent.listeners

import com.cysarex.dorvotro_module_mine.agent.view.AgentManageActivity
import com.flyco.tablayout.listener.OnTabSelectListener

class AgentManageTabListener(private val activity: AgentManageActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // Tab positions start at 0, so the first tab stores date type 1 and the third stores 3.
        AgentManageActivity.setDateType(activity, position + 1)
        AgentManageActivity.getPresenter(activity)
            .loadIncomeData(activity.mAgencyId, AgentManageActivity.getDateType(activity))
    }

    override fun onTabReselect(position: Int) {}
}

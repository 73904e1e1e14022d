/*
 * Opens the help dialog for one income row when a child view inside that row is tapped.
 */
package app.mine.agent.listeners

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_mine.agent.view.AgentManageActivity
import com.cysarex.dorvotro_module_mine.agent.view.adapter.AgentManageDataAdapter
import com.cysarex.dorvotro_module_mine.info.AgentIncomeBean

class AgentManageChildClickListener(private val activity: AgentManageActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The cast assumes this listener is only set on an AgentManageDataAdapter; the row's bean
        // holds the help text.
        val bean: AgentIncomeBean = (adapter as AgentManageDataAdapter).data[position]
        AgentManageActivity.showHelpDialogFrom(activity, bean)
    }
}

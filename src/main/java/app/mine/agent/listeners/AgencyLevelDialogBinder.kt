/*
 * Shows the agency-level choices in a dialog. When the dialog view is ready, a fills its
 * RecyclerView with the levels from the info passed in. It also attaches
 * AgencyLevelItemClickListener, which gets this binder and the dialog so that a pick can update
 * the activity and close the dialog.
 */
package app.mine.agent.listeners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.adapter.AgentLvAdapter
import com.cysarex.dorvotro_module_mine.info.AgentLvListInfo
import com.cysarex.dorvotro_module_mine.agent.view.ApplyAgentServiceActivity as AgentLevelActivity
import androidx.fragment.app.DialogFragment
import com.github.mrz.dialog.listener.OnDialogListener

class AgencyLevelDialogBinder(
    val activity: AgentLevelActivity,
    private val info: AgentLvListInfo?
) : OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, position: Int) {
        val rcv = view.findViewById<RecyclerView>(R.id.rcv)
        rcv.layoutManager = LinearLayoutManager(
            AgentLevelActivity.getActivity(activity),
            LinearLayoutManager.VERTICAL,
            false
        )
        // A null info, result or level list reaches AgentLvAdapter as null, so the list is built
        // with no level rows.
        val levels = info?.result?.agencyLevelList
        val adapter = AgentLvAdapter(levels)
        rcv.adapter = adapter
        adapter.setOnItemClickListener(AgencyLevelItemClickListener(this, dialog))
    }
}

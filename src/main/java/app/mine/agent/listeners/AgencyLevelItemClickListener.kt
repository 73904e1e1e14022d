/*
 * Handles a tap on an agency level in the dialog. It closes the dialog, stores the level on the
 * activity and updates the area fields that depend on the level.
 */
package app.mine.agent.listeners

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AgencyLevel
import com.cysarex.dorvotro_module_mine.agent.view.ApplyAgentServiceActivity as AgentLevelActivity
import androidx.fragment.app.DialogFragment

class AgencyLevelItemClickListener(
    private val binder: AgencyLevelDialogBinder,
    private val dialog: DialogFragment
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The dialog is dismissed first, before the item is read.
        dialog.dismiss()
        val item = adapter!!.data[position] as AgencyLevel
        // A filled-in area belongs to the previous level, so it is cleared only when the level
        // really changes. Picking the level already stored keeps the area text.
        if (AgentLevelActivity.getLevel(binder.activity) != item.level) {
            val tvArea = binder.activity.findViewById<TextView>(R.id.tv_area)
            if (!TextUtils.isEmpty(tvArea.text)) {
                binder.activity.findViewById<TextView>(R.id.tv_area).text = ""
            }
        }
        AgentLevelActivity.setLevel(binder.activity, item.level)
        binder.activity.findViewById<TextView>(R.id.tv_area_type).text = item.agencyName
        // Level 1 hides the area row and any other level shows it. For example, going from level 2
        // to level 1 clears tv_area and hides ll_agent_area.
        binder.activity.findViewById<LinearLayout>(R.id.ll_agent_area).visibility = if (item.level == 1) View.GONE else View.VISIBLE
    }
}

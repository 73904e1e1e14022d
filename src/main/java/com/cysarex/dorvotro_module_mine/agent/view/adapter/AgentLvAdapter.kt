package com.cysarex.dorvotro_module_mine.agent.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AgencyLevel

/**
 * The agent levels in the level dialog, one name a row.
 */
class AgentLvAdapter(list: MutableList<AgencyLevel>?) :
    BaseQuickAdapter<AgencyLevel, BaseViewHolder>(R.layout.mine_item_agent_lv, list) {

    override fun convert(helper: BaseViewHolder, item: AgencyLevel?) {
        // A null row or a null agencyName shows an empty name; the level number is not displayed.
        helper.setText(R.id.tv_name, item?.agencyName)
    }
}

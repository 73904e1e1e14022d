package com.cysarex.dorvotro_module_mine.agent.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R

/**
 * The agent screen's support menu (学院, 风采, 客服, 意见): one title per cell.
 */
class AgentManageSupportAdapter(data: List<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.mine_item_agent_manage_support, data) {

    /**
     * Each cell shows its string as given; a null entry leaves the cell's title empty.
     */
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tv_name, item)
    }
}

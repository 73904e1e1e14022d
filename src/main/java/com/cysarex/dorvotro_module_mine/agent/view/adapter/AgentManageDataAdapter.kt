/*
 * Binds each AgentIncomeBean row into a list item. Each row shows the title, a formatted value,
 * the absolute change from oldValue, an up or down arrow, and a title-specific icon. The help icon
 * is registered as a child click, so the adapter's owner handles it through its child-click
 * listener.
 */
package com.cysarex.dorvotro_module_mine.agent.view.adapter

import android.widget.ImageView
import app.image.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AgentIncomeBean

class AgentManageDataAdapter(data: MutableList<AgentIncomeBean>) : BaseQuickAdapter<AgentIncomeBean, BaseViewHolder>(R.layout.mine_item_agent_manage_data, data) {


    override fun convert(helper: BaseViewHolder, bean: AgentIncomeBean?) {
        helper.getView<ImageView>(R.id.iv_icon).apply {
            // Kept as a named reference because the inner apply rebinds this to iv_up. That means
            // setImageResource below sets the arrow, and the title icon must go through ivIcon.
            val ivIcon=this
            helper.getView<ImageView>(R.id.iv_up).apply {
                helper.setText(R.id.tv_name, bean?.title)
              .setText(R.id.tv_data, if ("会员增长"==bean?.title) "${PriceUtils.formatPriceTrimmed(bean!!.value)}" else "${PriceUtils.formatPriceTwoDecimals(bean?.value ?: 0.0)}")
              .setText(R.id.tv_data2, "${Math.abs(bean!!.value-bean!!?.oldValue!!)}").addOnClickListener(R.id.iv_help)
                // A tie counts as up. For example, value 5.0 with oldValue 5.0 shows the up arrow,
                // and tv_data2 shows 0.0.
                setImageResource(if (bean!!?.value!! >= bean!!?.oldValue!!) R.mipmap.mine_ic_agent_up  else R.mipmap.mine_ic_agent_down)
                // Titles without a matching icon leave the current image unchanged
                val resID = when (bean!!.title) {
                    "购物收益" -> R.mipmap.mine_ic_agent_manage_gwsy
                    "彩票收益" -> R.mipmap.mine_ic_agent_manage_cpsr
                    "办卡收益" -> R.mipmap.mine_ic_agent_manage_bksy
                    "会员增长" -> R.mipmap.mine_ic_agent_manage_xzhy
                    "广告收益" -> R.mipmap.mine_ic_agent_manage_adsr
                    "资金收益" -> R.mipmap.mine_ic_agent_manage_sr
                    else -> null
                }
                if (resID != null) ivIcon.setImageResource(resID)
            }
        }
    }
}

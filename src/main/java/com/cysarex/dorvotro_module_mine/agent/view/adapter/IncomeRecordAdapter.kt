package com.cysarex.dorvotro_module_mine.agent.view.adapter

import app.image.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.IncomeRecord

/**
 * The balance page's income records: what for, when, and the amount with a plus sign.
 */
class IncomeRecordAdapter(data: MutableList<IncomeRecord>) :
    BaseQuickAdapter<IncomeRecord, BaseViewHolder>(R.layout.mine_item_agent_income_record, data) {

    override fun convert(helper: BaseViewHolder, item: IncomeRecord?) {
        if (item == null) return
        // remark and createTime are shown as the server sent them; the amount always gets a
        // leading "+" before formatPrice's text.
        helper.setText(R.id.tv_name, item.remark)
            .setText(R.id.tv_time, item.createTime)
            .setText(R.id.tv_money, "+" + PriceUtils.formatPrice(item.money))
    }
}

package com.cysarex.dorvotro_module_mine.agent.view.adapter

import app.image.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MoneyManagerDataInfo

/**
 * The money page's grid of figures: the value above its title; a rate is shown with two decimals,
 * other values trimmed.
 */
class MoneyManagerDataAdapter(data: MutableList<MoneyManagerDataInfo>) :
    BaseQuickAdapter<MoneyManagerDataInfo, BaseViewHolder>(R.layout.mine_item_money_manage_data, data) {

    override fun convert(helper: BaseViewHolder, item: MoneyManagerDataInfo?) {
        if (item == null) return
        helper.setText(R.id.tv_data, if (item.isRate) PriceUtils.formatPriceTwoDecimals(item.value) else PriceUtils.formatPriceTrimmed(item.value))
            .setText(R.id.tv_name, item.title)
    }
}

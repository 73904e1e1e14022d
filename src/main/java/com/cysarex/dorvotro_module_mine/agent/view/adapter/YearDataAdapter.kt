package com.cysarex.dorvotro_module_mine.agent.view.adapter

import app.image.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.Month

/**
 * The months of the year: label and total; tapping a row (a child click) opens that month.
 */
class YearDataAdapter(data: MutableList<Month>) :
    BaseQuickAdapter<Month, BaseViewHolder>(R.layout.mine_item_year_data, data) {

    override fun convert(helper: BaseViewHolder, item: Month?) {
        if (item == null) return
        // ll_month is registered as a child click, so the screen's item child click listener
        // receives it, not the item click listener.
        helper.setText(R.id.tv_month, item.times)
            .setText(R.id.tv_month_money, PriceUtils.formatPriceTwoDecimals(item.totalMoney))
            .addOnClickListener(R.id.ll_month)
    }
}

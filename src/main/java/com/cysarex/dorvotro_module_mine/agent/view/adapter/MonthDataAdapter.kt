package com.cysarex.dorvotro_module_mine.agent.view.adapter

import app.image.PriceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MonthIncomeDataBean

/**
 * The month's earnings, one row per kind; a missing amount shows as 0.00.
 */
class MonthDataAdapter(data: MutableList<MonthIncomeDataBean>) :
    BaseQuickAdapter<MonthIncomeDataBean, BaseViewHolder>(R.layout.mine_item_month_data, data) {

    override fun convert(helper: BaseViewHolder, item: MonthIncomeDataBean?) {
        if (item == null) return
        // A null money is formatted as 0.0, so the row shows a figure rather than nothing; the
        // title is shown as sent.
        helper.setText(R.id.tv_income_title, item.title)
            .setText(R.id.tv_income_money, PriceUtils.formatPriceTwoDecimals(item.money ?: 0.0))
    }
}

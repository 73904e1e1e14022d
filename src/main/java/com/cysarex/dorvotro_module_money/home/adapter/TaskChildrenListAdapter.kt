/*
 * Fills the same row layout as MoneyTaskListAdapter but sets no intro text. It loads
 * applicationImage instead of logo, through ImageHelper with placeholder 0 and no corner radius.
 * The count and cash text come from the same two format strings.
 */
package com.cysarex.dorvotro_module_money.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskListData
import com.base.widget.image.ImageHelper.loadImage

class TaskChildrenListAdapter ( data: List<TaskListData>)
    : BaseQuickAdapter<TaskListData, BaseViewHolder>(R.layout.task_recycler_item_home_task_children, data) {

    override fun convert(helper: BaseViewHolder, data: TaskListData?) {
        // Both format strings are read from resources again on every bind, before the values are
        // placed into them.
        val spreadCount = mContext.resources.getString(R.string.task_much_people_spread)
        val cashMoney = mContext.resources.getString(R.string.task_much_cash)

        helper.setText(R.id.tv_title, data?.applicationName)
                .setText(R.id.tv_spread_count, String.format(spreadCount, data?.promoteNumber))
                .setText(R.id.tv_much_point, String.format(cashMoney, data?.extractMoney))
                .loadImage(R.id.iv, mContext, url = data?.applicationImage, placeholder = 0)
    }

}

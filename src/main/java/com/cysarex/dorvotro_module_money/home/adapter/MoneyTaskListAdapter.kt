/*
 * Binds each TaskListData to one task row: the app name, the intro, the promoter count and the
 * cash amount. The count and the amount are filled into the format strings task_much_people_spread
 * and task_much_cash. The logo is loaded with a corner radius of 5.
 */
package com.cysarex.dorvotro_module_money.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskListData
import app.widget.image.ImageLoader.loadImage

class MoneyTaskListAdapter(data: List<TaskListData>)
    : BaseQuickAdapter<TaskListData, BaseViewHolder>(R.layout.task_recycler_item_home_task_children, data)  {

    override fun convert(helper: BaseViewHolder, data: TaskListData?) {
        // The setters can be chained because each one returns the holder, so loadImage still works
        // on this same row.
        helper.setText(R.id.tv_spread_count,
                String.format(mContext.getString(R.string.task_much_people_spread), data?.promoteNumber))
                .setText(R.id.tv_title, data?.applicationName)
                .setText(R.id.tv_second_title, data?.intro)
                .setText(R.id.tv_much_point, String.format(mContext.resources.getString(R.string.task_much_cash), data?.extractMoney))
                .loadImage(R.id.iv, mContext, url = data?.logo, roundingRadius = 5)
    }
}

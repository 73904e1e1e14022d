/*
 * Binds each DayTaskSprogTask to one row of the daily task list. The title, the reward line and
 * the action button's look and label are all set from that task's fields. The button's tap goes
 * through addOnClickListener, so the screen that owns the adapter handles it through the adapter's
 * child-click callback, not here.
 */
package com.cysarex.dorvotro_module_money.daytask.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.DayTaskSprogTask
import app.image.PriceUtils

class DayTaskListAdapter(data: List<DayTaskSprogTask>) :
    BaseQuickAdapter<DayTaskSprogTask, BaseViewHolder>(
        R.layout.task_recycler_item_day_task_content,
        data
    ) {

    override fun convert(helper: BaseViewHolder, task: DayTaskSprogTask?) {
        // Progress is added only to multi-step tasks. With totalProgress 3 and progress 1 the
        // title reads "name 1/3"; with totalProgress 1 it shows only the name.
        helper.setText(
            R.id.tv_title, if (task?.totalProgress!! > 1)
                "${task?.taakName} ${task?.progress}/${task?.totalProgress}"
            else
                task?.taakName
        ).setBackgroundRes(R.id.tv_enter, if (task?.state == 2) {
            // State 2 gets the yellow background, state 3 the ddd variant, and every other state,
            // 0 and 1 included, the orange one.
            R.drawable.task_selector_yellow_radius_25_bg
        }else if (task?.state == 3) {
            R.drawable.task_selector_ddd_radius_25_bg
        } else R.drawable.task_selector_orange_radius_25_bg)
            .addOnClickListener(R.id.tv_enter)
            .setText(
                R.id.tv_award,
                String.format(mContext.getString(R.string.task_task_list_item), PriceUtils.formatPriceTrimmed(task?.taskIntegral ?: 0.0), PriceUtils.formatPriceTrimmed(task?.growthValue ?: 0.0))
            )
            .setText(
                R.id.tv_enter,
                when (task?.state) {
                    // The button text follows the state: 1 in progress, 2 claim reward, 3
                    // completed, 0 go complete. Any other state leaves the button blank.
                    1 -> {
                        "进行中"
                    }
                    2 -> {
                        "领取奖励"
                    }
                    3 -> {
                        "已完成"
                    }
                    0 -> {
                        "去完成"
                    }
                    else -> {
                        ""
                    }
                }
            )
    }
}

/*
 * Switches the money-management page between the ad, shop, card and lottery earnings categories.
 * For each tab it updates the chart title, gives the adapter that category's list and gives the
 * chart that category's daily earnings. The list and the chart therefore always show the same
 * category.
 */
package app.mine.agent.listeners

import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MoneyManageActivity
import com.flyco.tablayout.listener.OnTabSelectListener

class MoneyManageTabListener(private val activity: MoneyManageActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        // Nothing to switch to before the page has loaded.
        if (activity.data == null) return
        // The title is set before the branch, so every position gets a title, including positions
        // handled by the final branch.
        activity.findViewById<TextView>(R.id.tv_chart_title).text = activity.formatChartTitle(position)
        if (position == 0) {
            MoneyManageActivity.getAdapter(activity)?.setNewData(MoneyManageActivity.getAdDataList(activity))
            activity.chartManage.setData(
                activity.data?.advDaysEarnings!!,
                3
            )
        } else if (position == 1) {
            MoneyManageActivity.getAdapter(activity)?.setNewData(MoneyManageActivity.getShopDataList(activity))
            activity.chartManage.setData(
                activity.data?.shopDaysEarnings!!,
                3
            )
        } else if (position == 2) {
            MoneyManageActivity.getAdapter(activity)?.setNewData(MoneyManageActivity.getCardDataList(activity))
            activity.chartManage.setData(
                activity.data?.cardDaysEarnings!!,
                3
            )
        } else {
            // Every position other than 0, 1 and 2 falls through to the lottery data from
            // getCaiPiaoDataList and lotteryDaysEarnings.
            MoneyManageActivity.getAdapter(activity)?.setNewData(MoneyManageActivity.getCaiPiaoDataList(activity))
            activity.chartManage.setData(
                activity.data?.lotteryDaysEarnings!!,
                3
            )
        }
    }

    /**
     * Reselecting the tab already selected does nothing.
     */
    override fun onTabReselect(position: Int) {}
}

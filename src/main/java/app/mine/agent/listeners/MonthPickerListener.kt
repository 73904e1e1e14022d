/*
 * Applies a month chosen in the picker. It updates the month label and the total, then asks the
 * presenter to load that month's money.
 */
package app.mine.agent.listeners

import android.view.View
import android.widget.TextView
import app.image.PriceUtils
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MoneyMonthDataActivity
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class MonthPickerListener(
    private val activity: MoneyMonthDataActivity,
    private val values: List<Int>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
        // option1 indexes values, the month numbers. For example, with values 1 to 12, option1 = 2
        // shows "3月份" and loads month 3.
        activity.findViewById<TextView>(R.id.tv_month_select).text = "${values[option1]}月份"
        // If reading or formatting the month total throws, the error is printed. The old total
        // stays, and the month still loads below.
        try {
            activity.findViewById<TextView>(R.id.tv_money).text =
                PriceUtils.formatPriceTwoDecimals(
                    MoneyMonthDataActivity.getMonthList(activity)[option1].totalMoney
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The year comes from the activity's month content, not from the picker.
        MoneyMonthDataActivity.getPresenter(activity).loadMonthMoney(
            MoneyMonthDataActivity.getMonthContent(activity).year, values[option1]
        )
    }
}

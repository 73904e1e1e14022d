/*
 * Shows the activity's month options picker when its view is clicked.
 */
package app.mine.agent.listeners

import android.view.View
import com.cysarex.dorvotro_module_mine.agent.view.MoneyMonthDataActivity

class MonthRefreshClickListener(private val activity: MoneyMonthDataActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MoneyMonthDataActivity.getOptionsPicker(activity).show()
    }
}

/*
 * Applies a year chosen in the picker. It stores the year on the activity, shows it, and loads
 * that year's data.
 */
package app.mine.agent.listeners

import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MoneyYearDataActivity
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class YearPickerListener(private val activity: MoneyYearDataActivity) : OnOptionsSelectListener {
    override fun onOptionsSelect(option1: Int, option2: Int, option3: Int, v: View?) {
        MoneyYearDataActivity.setYear(activity, MoneyYearDataActivity.getYearList(activity)[option1])
        // The label and the load both read the year back from the activity after setYear, so they
        // match the stored value. For example, option1 = 0 uses the first entry of the year list.
        activity.findViewById<TextView>(R.id.tv_year_select).text = MoneyYearDataActivity.getYear(activity).toString()
        MoneyYearDataActivity.getPresenter(activity).loadYearData(MoneyYearDataActivity.getYear(activity))
    }
}

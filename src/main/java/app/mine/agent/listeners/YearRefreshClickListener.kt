/*
 * Shows the activity's year options picker when its view is clicked.
 */
package app.mine.agent.listeners

import android.view.View
import com.cysarex.dorvotro_module_mine.agent.view.MoneyYearDataActivity

class YearRefreshClickListener(private val activity: MoneyYearDataActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        MoneyYearDataActivity.getOptionsPicker(activity).show()
    }
}

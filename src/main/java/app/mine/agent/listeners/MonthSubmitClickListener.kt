/*
 * Confirms the month picker from its custom submit button.
 */
package app.mine.agent.listeners

import android.view.View
import com.cysarex.dorvotro_module_mine.agent.view.MoneyMonthDataActivity

class MonthSubmitClickListener(private val binder: MonthDialogViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // returnData hands the current selection to the picker's options listener, and then the
        // picker is dismissed.
        MoneyMonthDataActivity.getOptionsPicker(binder.activity).returnData()
        MoneyMonthDataActivity.getOptionsPicker(binder.activity).dismiss()
    }
}

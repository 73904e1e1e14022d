/*
 * Confirms the year picker from its custom submit button.
 */
package app.mine.agent.listeners

import android.view.View
import com.cysarex.dorvotro_module_mine.agent.view.MoneyYearDataActivity

class YearSubmitClickListener(private val binder: YearDialogViewBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // returnData hands the current selection to the picker's options listener, and then the
        // picker is dismissed.
        MoneyYearDataActivity.getOptionsPicker(binder.activity).returnData()
        MoneyYearDataActivity.getOptionsPicker(binder.activity).dismiss()
    }
}

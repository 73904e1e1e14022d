package app.mine.agent.listeners

import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MoneyYearDataActivity
import lib.picker.view.listener.CustomLayoutListener

/**
 * Wires the submit button of the custom year picker layout; keeps the activity for the submit
 * listener.
 */
class YearDialogViewBinder(val activity: MoneyYearDataActivity) : CustomLayoutListener {
    override fun customLayout(v: View) {
        val submitView = v.findViewById<TextView>(R.id.tv_submit)
        submitView.setOnClickListener(YearSubmitClickListener(this))
    }
}

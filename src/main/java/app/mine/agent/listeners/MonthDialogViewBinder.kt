/*
 * Sets up the month picker's own layout by hooking its tv_submit view to MonthSubmitClickListener.
 * That listener uses this binder's activity to reach the picker.
 */
package app.mine.agent.listeners

import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MoneyMonthDataActivity
import com.bigkoo.pickerview.listener.CustomListener

class MonthDialogViewBinder(val activity: MoneyMonthDataActivity) : CustomListener {
    override fun customLayout(v: View) {
        val submitView = v.findViewById<TextView>(R.id.tv_submit)
        submitView.setOnClickListener(MonthSubmitClickListener(this))
    }
}

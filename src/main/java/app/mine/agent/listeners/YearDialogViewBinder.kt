/*
 * Sets up the year picker's own layout by hooking its tv_submit view to YearSubmitClickListener.
 * That listener uses this binder's activity to reach the picker.
 */
package app.mine.agent.listeners

import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.view.MoneyYearDataActivity
import com.bigkoo.pickerview.listener.CustomListener

class YearDialogViewBinder(val activity: MoneyYearDataActivity) : CustomListener {
    override fun customLayout(v: View) {
        val submitView = v.findViewById<TextView>(R.id.tv_submit)
        submitView.setOnClickListener(YearSubmitClickListener(this))
    }
}

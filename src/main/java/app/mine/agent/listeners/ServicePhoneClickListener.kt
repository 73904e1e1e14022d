package app.mine.agent.listeners

import android.view.View
import com.cysarex.dorvotro_module_mine.agent.view.MoneyMonthDataActivity
import com.cysarex.dorvotro_module_mine.info.MonthMoneyInfo
import com.blankj.utilcode.util.IntentUtils

/**
 * Opens the dialer with the service phone number from the month info.
 */
class ServicePhoneClickListener(
    private val activity: MoneyMonthDataActivity,
    private val monthMoneyInfo: MonthMoneyInfo?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null info or result opens the dialer with no number.
        activity.startActivity(IntentUtils.getDialIntent(monthMoneyInfo?.result?.servicePhone ?: ""))
    }
}

/*
 * Opens the cash record detail screen from the balance page when its view is clicked.
 */
package app.mine.agent.listeners

import android.content.Intent
import android.view.View
import com.cysarex.module_wallet.record.view.CashRecordDetailActivity
import com.cysarex.dorvotro_module_mine.agent.view.BalanceManageActivity

class CashRecordClickListener(private val activity: BalanceManageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent().apply {
            setClass(activity, CashRecordDetailActivity::class.java)
            // The detail screen gets "type" set to 4.
            putExtra("type", 4)
        }
        activity.startActivity(intent)
    }
}

/*
 * Confirm handler for WarningDialogHolder on UserWithdrawActivity. It closes the dialog, then, by
 * holder.action, runs wxAuth, calls the presenter's requestAlipaySign, or opens a screen through
 * ARouter.
 */
package app.wallet.password

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

class WarningConfirmClickListener(val holder: WarningDialogHolder, val dialog: DialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        when (holder.action) {
            0 -> {
                holder.activity.wxAuth()
            }
            1 -> {
                holder.activity.presenter.requestAlipaySign()
            }
            2 -> {
                // Both routes use request code 111, so a result cannot be told apart by its code
                // alone.
                ARouter.getInstance().build("/RealNameAticty/RealNameAticty")
                    .navigation(holder.activity, 111)
            }
            3 -> {
                ARouter.getInstance().build("/SettingCashPasswdActivity/SettingCashPasswdActivity")
                    .navigation(holder.activity, 111)
            }
        }
    }

}

/*
 * Handles the confirm button of the dialog built by ActionDialogHolder. It closes the dialog, then
 * runs one of four steps on the holder's WithdrawalsActivity, chosen by holder.action.
 */
package app.wallet.password

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter

class ActionClickListener(val holder: ActionDialogHolder, val dialog: DialogFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // The dialog is dismissed before the switch, so an action outside 0 to 3 still closes it
        // and does nothing else.
        dialog.dismiss()
        when (holder.action) {
            0 -> {
                holder.activity.wxAuth()
            }
            1 -> {
                holder.activity.getPresenter().requestAlipaySign()
            }
            2 -> {
                holder.activity.realNameAuth()
            }
            3 -> {
                ARouter.getInstance().build("/SettingCashPasswdActivity/SettingCashPasswdActivity")
                    .navigation(holder.activity, holder.activity.cashPasswordRequestCode)
            }
        }
    }
}

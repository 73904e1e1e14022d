/*
 * Handles the dialog's right button. It always dismisses the dialog first, and then mode 3 also
 * routes to the cash password setting screen through ARouter.
 */
package wallet.pay.view

import androidx.fragment.app.DialogFragment
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

// 提现密码点击监听器
class CashPasswordClickListener(
    private val holder: CashPasswordDialogBinder,
    private val dialog: DialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (holder.mode) {
            // Modes 0 to 2, and any value not listed, only dismiss the dialog.
            0, 1, 2 -> {}
            3 -> {
                ARouter.getInstance().build("/SettingCashPasswdActivity/SettingCashPasswdActivity")
                    .navigation()
            }
        }
    }
}

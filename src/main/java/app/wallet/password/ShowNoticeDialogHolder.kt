/*
 * Fills the withdrawal notice dialog for UserWithdrawActivity. It sets a fixed title and a
 * numbered, start-aligned body built from the activity's serviceCharge and withdrawalTimesByDays,
 * and gives it a button that only dismisses the dialog.
 */
package app.wallet.password

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.withdrawals.view.UserWithdrawActivity
import app.image.PriceUtils
import com.github.mrz.dialog.listener.OnDialogListener

class ShowNoticeDialogHolder(val activity: UserWithdrawActivity):
    OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, position: Int) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvTitle.setText("提现须知")
        // Set here so the multi-line numbered list lines up on the start edge.
        tvContent.gravity = Gravity.START
        // serviceCharge is scaled by 100 for display, so 0.006 reads as 0.6%.
        tvContent.setText(
            "1.提现费率" + PriceUtils.formatPrice(
                (activity.serviceCharge * 100).toDouble()
            ).toString() + "%\n2.每天只能提现" + activity.withdrawalTimesByDays + "次\n3.提现需要2个工作日内审核后到账\n4.提现前需要绑定已实名的微信/支付宝，并设置交易密码"
        )
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        tvRight.setText("知道了")
        // DismissClickListener closes only this dialog; the button triggers nothing else.
        tvRight.setOnClickListener(DismissClickListener(dialog))
    }

}

/*
 * Fills a prompt dialog's layout for WithdrawalsActivity with a fixed title and the given message
 * and button text. The button gets a listener that carries this holder, so the click can read
 * action and activity back.
 */
package app.wallet.password

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.withdrawals.view.WithdrawalsActivity
import com.github.mrz.dialog.listener.OnDialogListener

class ActionDialogHolder(
    val activity: WithdrawalsActivity,
    val message: String,
    val buttonText: String,
    val action: Int
) : OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, position: Int) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = "温馨提示"
        tvContent.text = message
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        tvRight.text = buttonText
        // A new ActionClickListener is made on each call and bound to this dialog instance, so a
        // click dismisses the right one.
        tvRight.setOnClickListener(ActionClickListener(this, dialog))
    }

}

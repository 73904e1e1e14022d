/*
 * Sets up the share dialog's layout once the dialog library hands over its view. The Douyin views
 * are hidden, and the WeChat button gets a listener that dismisses the dialog and then calls back
 * into the activity. Both listeners keep this binder, which gives them access to the activity.
 */
package app.main.money.delivery.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.allen.library.SuperButton
import com.github.mrz.dialog.listener.OnDialogListener
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.detail.view.TaskDeliveryDetailActivity

class SharePopupBinder(val activity: TaskDeliveryDetailActivity) : OnDialogListener {
    /**
     * Every lookup is null-safe, so a null view or a missing id simply skips that step.
     */
    override fun a(view: View?, dialog: DialogFragment?, dialogId: Int) {
        // Hide the Douyin entry; only the WeChat button stays usable
        val btnDouyin: SuperButton? = view?.findViewById(R.id.btn_douyin)
        view?.findViewById<ImageView>(R.id.iv_dy)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_douyin_text)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.tv_douyin_spreqd)?.visibility = View.GONE
        view?.findViewById<ImageView>(R.id.iv_line)?.visibility = View.GONE
        btnDouyin?.visibility = View.GONE
        // If this button is made visible again, its clicks reach DetailActionClickListener.
        btnDouyin?.setOnClickListener(DetailActionClickListener(this))
        val btnWechat: SuperButton? = view?.findViewById(R.id.btn_wechat)
        // The dialog reference travels with the listener so the click can close it.
        btnWechat?.setOnClickListener(DismissClickListener(this, dialog))
    }
}

/*
 * Binds a notice dialog with a fixed title and caller-given content and right-button text. mode is
 * public so that CashPasswordClickListener can branch on it after the click.
 */
package wallet.pay.view

import androidx.fragment.app.DialogFragment
import android.view.View
import android.widget.TextView
import com.cysarex.module_wallet.R
import com.github.mrz.dialog.listener.OnDialogListener
class CashPasswordDialogBinder(
    private val content: String,
    private val rightText: String,
    val mode: Int
) :
    OnDialogListener {
    /**
     * Views are looked up without null checks, so the layout must contain tv_title, tv_content and
     * tv_right.
     */
    override fun a(view: View, dialog: DialogFragment, index: Int) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        tvTitle.text = "温馨提示"
        tvContent.text = content
        val tvRight: TextView = view.findViewById(R.id.tv_right)
        tvRight.text = rightText
        tvRight.setOnClickListener(CashPasswordClickListener(this, dialog))
    }
}

package wallet.pay.view

import androidx.fragment.app.DialogFragment as d_2
import android.view.View
import android.widget.TextView
import com.cysarex.module_wallet.R
import com.github.mrz.dialog.listener.OnDialogListener as e_2
/**
 * Sets the dialog's title, content and right button text. The click listener reads mode to choose
 * the action after dismissal.
 */
class CashPasswordDialogBinder(
    private val content: String,
    private val rightText: String,
    val mode: Int
) :
    e_2 {
    override fun a(view: View, dialog: d_2, index: Int) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: TextView = view.findViewById(R.id.tv_content)
        tvTitle.text = "温馨提示"
        tvContent.text = content
        val tvRight: TextView = view.findViewById(R.id.tv_right)
        tvRight.text = rightText
        // Passes this binder so the listener can read mode when the button is clicked.
        tvRight.setOnClickListener(CashPasswordClickListener(this, dialog))
    }
}

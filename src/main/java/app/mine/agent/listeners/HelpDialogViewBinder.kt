/*
 * Fills the help dialog with one income bean's help text and turns its right-hand button into a
 * close button.
 */
package app.mine.agent.listeners

import android.view.View
import android.widget.TextView
import com.cysarex.lib_webview.R
import com.cysarex.dorvotro_module_mine.info.AgentIncomeBean
import androidx.fragment.app.DialogFragment
import com.github.mrz.dialog.listener.OnDialogListener

class HelpDialogViewBinder(private val bean: AgentIncomeBean) : OnDialogListener {
    override fun a(view: View, dialog: DialogFragment, position: Int) {
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = bean.help
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        tvRight.text = "知道了"
        // The button only dismisses the dialog; nothing else happens on close.
        tvRight.setOnClickListener(DismissDialogClickListener(dialog))
    }
}

/*
 * Dialog listener that fills a dialog layout with a fixed title, a fixed message and one button
 * label, and wires that button to dismiss the dialog.
 */
package app.webview.client

import a.q.a.d_2
import android.view.View
import android.widget.TextView
import com.cysarex.lib_webview.R
import com.github.mrz.dialog.listener.OnDialogListener
object PaymentDialogBinder : OnDialogListener {

    /**
     * The view must contain tv_title, tv_content and tv_right; a missing id makes findViewById
     * return null, and the text assignment then throws. position is not used.
     */
    override fun a(view: View, dialog: d_2, position: Int) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "温馨提示"

        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvContent.text = "请先安装支付宝APP，中奖后奖金将发到支付宝零钱"
        val tvEnter = view.findViewById<TextView>(R.id.tv_right)
        tvEnter.text = "知道了"

        // The button closes only the dialog passed in here.
        tvEnter.setOnClickListener(DismissClickListener(dialog))
    }
}

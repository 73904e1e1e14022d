/*
 * Dialog binder that fills a tip dialog's title and message about installing Alipay. It also
 * labels the right button and makes that button dismiss the dialog through DialogDismissListener.
 */
package app.webview.client

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cysarex.lib_webview.R
import com.github.mrz.dialog.listener.OnDialogListener
object PaymentTipBinder : OnDialogListener
{
    override fun a(view: View, dialog: DialogFragment, version: Int)
    {
        view.findViewById<TextView>(R.id.tv_title).text = "温馨提示"
        view.findViewById<TextView>(R.id.tv_content).text = "请先安装支付宝APP，中奖后奖金将发到支付宝零钱"
        view.findViewById<TextView>(R.id.tv_right).let {
            it.text = "知道了"
            it.setOnClickListener(DialogDismissListener(dialog))
        }
    }
}

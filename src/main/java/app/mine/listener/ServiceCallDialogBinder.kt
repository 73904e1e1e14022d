/*
 * Fills in the contact-service confirmation dialog as it is shown: it sets the title and message,
 * makes the left button dismiss the dialog and makes the right button dial the service phone.
 */
package app.mine.listener

import android.view.View
import android.widget.TextView
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.settings.view.AboutUsActivity
import androidx.fragment.app.DialogFragment
import com.github.mrz.dialog.listener.OnDialogListener

class ServiceCallDialogBinder(val activity: AboutUsActivity) :OnDialogListener{
    override fun a(view: View, dialog: DialogFragment, position: Int) {
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = "联系客服"
        tvContent.text = "是否要拨打平台客服电话？"
        val tvLeft = view.findViewById<TextView>(R.id.tv_left)
        tvLeft.setOnClickListener(DialogDismissListener(dialog))
        tvLeft.text = "暂不拨打"
        val tvRight = view.findViewById<TextView>(R.id.tv_right)
        tvRight.text = "立即拨打"
        // Passes this binder so the listener can reach the activity for servicePhone and
        // startActivity; this button does not dismiss the dialog.
        tvRight.setOnClickListener(ContactCallClickListener(this))
    }
}

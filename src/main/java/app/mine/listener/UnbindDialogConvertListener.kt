/*
 * Binds the custom confirm dialog. It fills the title and message, then gives the right-hand
 * button an UnbindClickListener holding this listener and the dialog. That listener reaches the
 * activity through this one and closes the dialog itself.
 */
package app.mine.listener

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cysarex.module_wallet.R
import com.cysarex.dorvotro_module_mine.settings.view.UnBindThirdActivity
import com.github.mrz.dialog.listener.OnDialogListener
/**
 * 实现自定义dialog布局文件里的组件事件的回调
 */
class UnbindDialogConvertListener(val activity: UnBindThirdActivity) : OnDialogListener {

    override fun a(v: View, dialog: DialogFragment, position: Int) {
        val tvTitle = v.findViewById<TextView>(R.id.tv_title)
        val tvContent = v.findViewById<TextView>(R.id.tv_content)

        tvTitle.text = "温馨提示"
        tvContent.text = "解绑后需要重新绑定才能进行提现"

        v.findViewById<TextView>(R.id.tv_right).setOnClickListener(UnbindClickListener(this, dialog))
    }
}

/*
 * Handles the confirm tap in the unbind dialog: it closes the dialog, then asks the activity's
 * presenter to unbind. The request uses the activity's mPhone, the text in edt_code and a flag
 * chosen from unBindType.
 */
package app.mine.listener

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.cysarex.dorvotro_module_mine.R

class UnbindClickListener(
    private val handler: UnbindDialogConvertListener, private val dialog: DialogFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The dialog closes first, and it closes even when unBindType matches neither branch; in
        // that case no request is sent.
        dialog.dismiss()
        // 解绑类型 4 提交参数 0，解绑类型 3 提交参数 1
        when (handler.activity.unBindType) {
            4 -> {
                handler.activity.apply {
                    // Inside apply, findViewById searches the activity's layout, not the dialog's,
                    // so edt_code must exist in the activity.
                    presenter.unbindThird(
                        mPhone, 0, findViewById<EditText>(R.id.edt_code).text.toString()
                    )
                }
            }
            3 -> {
                handler.activity.apply {
                    presenter.unbindThird(
                        mPhone, 1, findViewById<EditText>(R.id.edt_code).text.toString()
                    )
                }
            }
        }
    }
}

/*
 * Click listener that dismisses the given dialog, and does nothing when the dialog is null.
 */
package wallet.home.view

import androidx.fragment.app.DialogFragment
import android.view.View

// 对话框关闭监听器
class DialogDismissListener(private val dialog: DialogFragment?) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

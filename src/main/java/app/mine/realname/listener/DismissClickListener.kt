/*
 * Closes the given dialog on click; a null dialog makes the click do nothing.
 */
package app.mine.realname.listener

import androidx.fragment.app.DialogFragment
import android.view.View

/**
 * 关闭dialog监听器
 * @param dialog 弹窗
 */
class DismissClickListener(val dialog: DialogFragment?):View.OnClickListener {
    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}

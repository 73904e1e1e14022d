/*
 * Checks the clipboard for a goods purchase link and, when one is found, shows a dialog. Its left
 * button releases the clipboard through ClipDialogCancelListener, and its right button opens the
 * link with OpenLinkListener. One lazily created instance is shared.
 */
package app.clip

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_widget.R
import app.widget.clipboard.ClipboardUtils

class ClipManage private constructor() {
    companion object {
        val instance by lazy { ClipManage() }
    }

    val enableCheckClip = true

    fun checkClipContext(context: Context) {
        if (enableCheckClip) {
            val url = ClipboardUtils.getClipboardText(context).toString()
            // Only a goods link (text holding OpenLinkListener's marker) is offered.
            if (url.contains("抢购链接：")) {
                // context must be an AppCompatActivity, otherwise this cast throws
                // ClassCastException.
                AndDialog.a(context as AppCompatActivity).d()
                        .a(R.layout.res_common_dialog_1)
                        .b(R.id.tv_title, "发现商品抢购链接是否前往")
                        .a(R.id.tv_content, "?")
                        .a(R.id.tv_left, ClipDialogCancelListener)
                        .a(R.id.tv_right, OpenLinkListener(url))
                        .a().i()
            }
        }
    }
}

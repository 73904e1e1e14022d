/*
 * Left-button handler for the clipboard link dialog, releasing the clipboard.
 */
package app.clip

import app.widget.clipboard.ClipboardUtils

object ClipDialogCancelListener : com.github.mrz.dialog.CheckBuilder.LeftBtnListener {
    override fun a(which: Int) {
        ClipboardUtils.release()
    }
}

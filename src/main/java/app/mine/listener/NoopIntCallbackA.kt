package app.mine.listener

import dialoglib.core.ConfirmDialog

/**
 * Cancel listener that does nothing, for dialogs where cancelling needs no handling.
 */
object NoopIntCallbackA:ConfirmDialog.OnCancelListener {

    override fun onCancel(which: Int) {
        //空实现
    }
}

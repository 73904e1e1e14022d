/*
 * Turns any dialog button press into callback.onError with an empty Throwable, so the permission
 * request reports failure.
 */
package app.permission

import android.content.DialogInterface
import app.widget.callback.ResultCallback

/**
 * 取消监听
 */
internal class CancelListener(private val callback: ResultCallback<Boolean>) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback.onError(Throwable())
    }
}

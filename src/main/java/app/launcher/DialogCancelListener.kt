/*
 * Marks the pending Kepler task in StoreDetailsPath as cancelled when the loading dialog is
 * cancelled; with no pending task it does nothing.
 */
package app.launcher

import android.content.DialogInterface

object DialogCancelListener : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface) {
        if (StoreDetailsPath.tradeCallback != null) {
            StoreDetailsPath.tradeCallback!!.setCancel(true)
        }
    }
}

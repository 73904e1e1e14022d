/*
 * On long press, passes the stored bitmap to the presenter's savePhoto; returning false leaves the
 * long click unconsumed.
 */
package app.empower.douyin.dialog

import android.graphics.Bitmap
import android.view.View

class QrCodeLongClickListener(
        val host: QrCodeDialogBinder,
        val bitmap: Bitmap?
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        host.activity.presenter.savePhoto(bitmap)
        return false
    }
}

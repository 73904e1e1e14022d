/*
 * A long press on the QR image saves the bound bitmap through the presenter.
 */
package app.invited.ui

import android.view.View

/**
 * 二维码长按事件
 */
class QrCodeLongClickListener(val binder : QrCodeBinder) :View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        binder.activity.presenter.saveQrBitmap(binder.qrBitmap)
        // Returning false reports the long press as not consumed.
        return false
    }
}

/*
 * Fills the QR code dialog's view: it shows the bitmap, saves it through the presenter on long
 * press, and wires the exit icon to dismiss the dialog.
 */
package app.invited.ui

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.github.mrz.dialog.listener.OnDialogListener
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.invited.view.InvitedUserActivity

/**
 * 显示二维码
 */
class QrCodeBinder(val activity : InvitedUserActivity,val qrBitmap : Bitmap?) : OnDialogListener {

    override fun a(v: View?, dialog: DialogFragment?, position: Int) {
        // A null v or a missing view is skipped silently; a null bitmap leaves the image empty.
        var iv_qrcode : ImageView? = v?.findViewById(R.id.iv_qrcode)
        iv_qrcode?.run {
            setImageBitmap(qrBitmap)
            setOnLongClickListener(QrCodeLongClickListener(this@QrCodeBinder))
        }

        v?.run {
            var iv_exit : ImageView? = findViewById(R.id.iv_exit)
            iv_exit?.run {
                // Closes the dialog passed into a.
                setOnClickListener(CloseDialogListener(dialog))
            }
        }

    }

}

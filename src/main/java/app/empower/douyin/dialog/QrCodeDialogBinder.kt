/*
 * Builds a QR bitmap from the activity's douyinPermissionQrcode and shows it. A long press on the
 * image saves the bitmap, and the exit icon dismisses the dialog.
 */
package app.empower.douyin.dialog

import android.view.View
import android.widget.ImageView
import com.cysarex.dorvotro_module_empower.R
import com.cysarex.dorvotro_module_empower.data.QRCodeUtil
import com.cysarex.dorvotro_module_empower.douyin.view.DouyinPermissionManageActivity
import com.blankj.utilcode.util.SizeUtils
import androidx.fragment.app.DialogFragment
import com.github.mrz.dialog.listener.OnDialogListener
class QrCodeDialogBinder(
        val activity: DouyinPermissionManageActivity
) : OnDialogListener {

    override fun a(binder: View?, dialog: DialogFragment?, position: Int) {
        // The bitmap is 210 by 210 after conversion through SizeUtils.dp2px, built once per bind.
        val bitmap = QRCodeUtil.createQRCodeBitmap(
                activity.douyinPermissionQrcode,
                SizeUtils.dp2px(210f),
                SizeUtils.dp2px(210f)
        )
        // A null binder leaves qrcode null, so both apply blocks on it are skipped.
        val qrcode = binder?.findViewById<ImageView>(R.id.iv_qrcode)
        qrcode?.apply {
            // The listener keeps the same bitmap that is shown, so a long press saves exactly the
            // displayed image.
            setOnLongClickListener(QrCodeLongClickListener(this@QrCodeDialogBinder, bitmap))
        }
        binder?.findViewById<ImageView>(R.id.iv_exit)?.apply {
            setOnClickListener(DialogDismissClickListener(dialog))
        }
        qrcode?.apply {
            setImageBitmap(bitmap)
        }
    }
}

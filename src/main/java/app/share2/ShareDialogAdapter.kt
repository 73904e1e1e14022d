package app.share2

import android.view.View
import androidx.fragment.app.DialogFragment
import com.cysarex.lib_share.R
import com.cysarex.lib_share.control.ShareExecute
import com.github.mrz.dialog.listener.OnDialogListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Binds ShareExecute's platform dialog (share_dialog_bottom_view): choosing a platform closes the
 * dialog, sets the request's platform and starts the content share; cancel only closes it.
 */
class ShareDialogAdapter(private val execute: ShareExecute) : OnDialogListener {

    /**
     * Views missing from the layout give null and are skipped.
     */
    override fun a(view: View?, dialog: DialogFragment?, requestCode: Int) {
        view ?: return
        bindPlatform(view.findViewById(R.id.share_tv_wechat), dialog, SHARE_MEDIA.WEIXIN)
        bindPlatform(view.findViewById(R.id.share_tv_wechat_circle), dialog, SHARE_MEDIA.WEIXIN_CIRCLE)
        view.findViewById<View>(R.id.share_tv_cancel)?.setOnClickListener { dialog?.dismiss() }
    }

    private fun bindPlatform(button: View?, dialog: DialogFragment?, platform: SHARE_MEDIA) {
        button?.setOnClickListener {
            // Dismissed before the host check, so a dropped request still closes the dialog.
            dialog?.dismiss()
            val host = ShareExecute.hostOf(execute) ?: return@setOnClickListener
            // The chosen platform replaces any platform set through ShareInitializer.
            host.platform = platform
            ShareExecute.runShareByContent(execute)
        }
    }
}

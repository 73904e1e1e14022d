package app.share2

import com.cysarex.lib_share.control.ShareExecute
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Passes the platform-info answer of an authorization to the request's ShareListener and closes
 * the progress dialog ShareExecute opened for it; the listener shows any message. Answers arriving
 * after the activity is destroyed (request dropped) only close the dialog.
 */
class ShareAuthListener(private val execute: ShareExecute) : UMAuthListener {

    /**
     * Nothing to do here; ShareExecute opens the progress dialog itself.
     */
    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?) {
        // The dialog is closed first, so it also goes away when the request has been dropped.
        ShareExecute.hideProgress(execute)
        // hostOf returns null once the activity is destroyed; the answer is then discarded.
        ShareExecute.hostOf(execute)?.shareListener?.onComplete(platform, action, data)
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
        ShareExecute.hideProgress(execute)
        ShareExecute.hostOf(execute)?.shareListener?.onError(platform, action, t)
    }

    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
        ShareExecute.hideProgress(execute)
        ShareExecute.hostOf(execute)?.shareListener?.onCancel(platform, action)
    }
}

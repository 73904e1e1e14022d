package app.share2

import app.image.ToastUtils
import com.cysarex.lib_share.control.ShareExecute
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Reports a content share of ShareExecute to the request's status callback and closes its
 * progress dialog. Results arriving after the activity is destroyed (request dropped) only close
 * the dialog.
 */
class ShareExecuteListener(private val execute: ShareExecute) : UMShareListener {

    override fun onStart(platform: SHARE_MEDIA?) {
    }

    override fun onResult(platform: SHARE_MEDIA?) {
        ShareExecute.hideProgress(execute)
        val host = ShareExecute.hostOf(execute) ?: return
        // A success is toasted only when isShowSuccessToast is set; failures go through
        // showFailToast.
        if (host.isShowSuccessToast) {
            ToastUtils.showToast("分享成功")
        }
        host.statusCallback?.onResult(platform)
    }

    override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
        ShareExecute.hideProgress(execute)
        val host = ShareExecute.hostOf(execute) ?: return
        ShareExecute.showFailToast(execute, "分享失败")
        // Gives a null error when t or its message is null.
        host.statusCallback?.onFailure(platform, t?.message)
    }

    override fun onCancel(platform: SHARE_MEDIA?) {
        ShareExecute.hideProgress(execute)
        // A cancel shows no toast.
        ShareExecute.hostOf(execute)?.statusCallback?.onCancel(platform)
    }
}

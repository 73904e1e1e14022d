package app.share2

import app.http.callback.JsonCallback
import com.cysarex.lib_share.control.ShareExecute
import com.cysarex.lib_share.data.ShareInfo
import com.lzy.okgo.model.Response

/**
 * Answer of ShareExecute's share-info request: the info is shared on the chosen platform; a failed
 * request closes the progress dialog and reports the failure. Nothing happens once the activity is
 * destroyed (request dropped).
 */
class ShareInfoCallback(private val execute: ShareExecute, clazz: Class<ShareInfo>) : JsonCallback<ShareInfo>(clazz) {

    override fun onSuccess(response: Response<ShareInfo>?) {
        ShareExecute.hideProgress(execute)
        // Once the activity is gone, the share info is dropped.
        ShareExecute.hostOf(execute) ?: return
        ShareExecute.handleShareInfo(execute, response?.body())
    }

    override fun onError(response: Response<ShareInfo>?) {
        ShareExecute.hideProgress(execute)
        val host = ShareExecute.hostOf(execute) ?: return
        // For a non-success reply, JsonCallback makes the server's message the exception message,
        // so that is what is shown.
        val message = response?.exception?.message ?: "获取分享信息失败"
        ShareExecute.showFailToast(execute, message)
        host.statusCallback?.onFailure(host.platform, message)
    }
}

package app.share2

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Turns share callbacks into owner listener results; every outcome except start ends by dismissing
 * the loading dialog.
 */
class ShareCallback (private val owner: WebShareUtils) : UMShareListener {

    /**
     * 分享开始的回调
     * @param platform 平台类型
     */
    override fun onStart(platform: SHARE_MEDIA) {
        owner.showLoading()
    }

    /**
     * 分享成功的回调
     * @param platform 平台类型
     */
    override fun onResult(platform: SHARE_MEDIA) {
        // Only onResult reports true; error and cancel both report false, so callers cannot tell
        // them apart.
        owner.listener?.onShareResult(true)
        owner.dismissloading()
    }

    /**
     * 分享失败的回调
     * @param platform 平台类型
     * @param t 错误原因
     */
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        owner.listener?.onShareResult(false)
        owner.dismissloading()
    }

    /**
     * 分享取消的回调
     * @param platform 平台类型
     */
    override fun onCancel(platform: SHARE_MEDIA) {
        owner.listener?.onShareResult(false)
        owner.dismissloading()
    }
}

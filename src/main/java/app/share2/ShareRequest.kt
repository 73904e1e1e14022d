package app.share2

import androidx.appcompat.app.AppCompatActivity
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

/**
 * What one share or authorization asks for; filled by ShareInitializer and run by ShareExecute.
 * activity is cleared by ShareExecute when the activity is destroyed.
 */
class ShareRequest(var activity: AppCompatActivity?) {
    /**
     * Null until setPlatform or the platform dialog sets it.
     */
    var platform: SHARE_MEDIA? = null

    /** 1 shares content, 2 authorizes and reports the platform's user info. */
    var shareMode = SHARE_MODE_CONTENT

    var imageUrl: String? = null
    var imageFile: File? = null
    var title: String? = null
    var content: String? = null
    var targetUrl: String? = null

    /** Params of the share-info request, sent when there is neither title nor image. */
    var extras: Map<String, String> = emptyMap()

    var statusCallback: ShareStatusCallback? = null
    var shareListener: ShareListener? = null

    /** Whether a content share first offers the platform dialog. */
    var isShowLoading = true

    /** Whether a success is toasted; the platform dialog is also cancelable only when true. */
    var isShowSuccessToast = true
    /**
     * The failure toast's counterpart to isShowSuccessToast.
     */
    var isShowFailToast = true

    companion object {
        /**
         * The values shareMode can take; setAuth chooses between them.
         */
        const val SHARE_MODE_CONTENT = 1
        const val SHARE_MODE_AUTH = 2
    }
}

package app.share2

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Progress of a content share: onStart when the share info is requested, then one of onResult,
 * onCancel or onFailure (error is the message to show).
 */
interface ShareStatusCallback {
    fun onStart()

    fun onResult(platform: SHARE_MEDIA?)

    fun onCancel(platform: SHARE_MEDIA?)

    /**
     * error may be null, e.g. for an exception that has no message.
     */
    fun onFailure(platform: SHARE_MEDIA?, error: String?)
}

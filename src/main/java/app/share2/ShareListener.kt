package app.share2

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Result of a third-party authorization (share request with setAuth(true)); action is the SDK's
 * action code, data the platform's user fields (openid, uid, name, iconurl...).
 */
interface ShareListener {
    /**
     * data may be null; action is passed through unchanged.
     */
    fun onComplete(platform: SHARE_MEDIA?, action: Int, data: MutableMap<String, String>?)

    fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?)

    fun onCancel(platform: SHARE_MEDIA?, action: Int)
}

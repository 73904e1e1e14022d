package app.share2

import androidx.appcompat.app.AppCompatActivity
import com.cysarex.lib_share.control.ShareExecute
import com.umeng.socialize.bean.SHARE_MEDIA
import java.io.File

/**
 * Builds a ShareRequest for one activity and runs it with ShareExecute:
 * newRequest(activity).setPlatform(..).setAuth(true).setListener(..).execute() authorizes,
 * newRequest(activity).setParams(..) or .setFile(..) then .share() shares content.
 */
class ShareInitializer private constructor(activity: AppCompatActivity) {

    /**
     * One request per builder; each setter changes it in place until execute runs.
     */
    private val request = ShareRequest(activity)

    fun setPlatform(platform: SHARE_MEDIA): ShareInitializer {
        request.platform = platform
        return this
    }

    /** true asks for the platform's user info (authorization) instead of sharing content. */
    fun setAuth(auth: Boolean): ShareInitializer {
        request.shareMode = if (auth) ShareRequest.SHARE_MODE_AUTH else ShareRequest.SHARE_MODE_CONTENT
        return this
    }

    fun setListener(listener: ShareListener?): ShareInitializer {
        request.shareListener = listener
        return this
    }

    /** Params of the share-info request (what to share is asked from the server). */
    fun setParams(params: Map<String, String>): ShareInitializer {
        // Replaces any earlier params; it does not merge them.
        request.extras = params
        return this
    }

    /** A local image to share. */
    fun setFile(file: File?): ShareInitializer {
        request.imageFile = file
        return this
    }

    /** Runs the request in the mode set (content share unless setAuth(true)). */
    fun execute() {
        // Each call makes a new ShareExecute over the same request, so calling it twice runs the
        // request twice.
        ShareExecute(request).share2()
    }

    /** Shares content, whatever setAuth said. */
    fun share() {
        // Overrides any earlier setAuth(true).
        request.shareMode = ShareRequest.SHARE_MODE_CONTENT
        execute()
    }

    companion object {
        /**
         * JvmStatic lets Java callers write ShareInitializer.newRequest(activity).
         */
        @JvmStatic
        fun newRequest(activity: AppCompatActivity): ShareInitializer = ShareInitializer(activity)
    }
}

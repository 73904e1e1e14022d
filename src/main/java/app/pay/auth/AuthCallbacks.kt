package app.pay.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.AuthTask

/**
 * Alipay authorisation: runs the SDK's AuthTask off the main thread and reports on the main thread,
 * onSuccess with the auth code when the result status is 9000, else onFail.
 */
class AuthCallbacks(private val callback: AuthCallback) {

    interface AuthCallback {
        fun onSuccess(s: String?)
        fun onFail()
    }

    fun authorize(authInfo: String, activity: Activity) {
        // authV2 blocks until the user finishes, so it must not run on the main thread.
        Thread {
            val result = AuthTask(activity).authV2(authInfo, true)
            // "success=true&auth_code=abc&user_id=1" gives "abc"; with no auth_code the result is
            // null, which leads to onFail.
            val authCode = result["result"]?.split("&")
                ?.firstOrNull { it.startsWith("auth_code=") }?.substringAfter("auth_code=")
            Handler(Looper.getMainLooper()).post {
                if (result["resultStatus"] == "9000" && authCode != null) {
                    callback.onSuccess(authCode)
                } else {
                    callback.onFail()
                }
            }
        }.start()
    }
}

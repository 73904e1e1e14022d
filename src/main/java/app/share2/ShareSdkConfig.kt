package app.share2

import android.app.Activity

/**
 * Settings the share SDK needs before an authorization. The Umeng stand-in in stubs/com/umeng
 * takes no settings (it has no UMShareConfig), so there is nothing to apply yet.
 */
object ShareSdkConfig {
    /**
     * JvmStatic lets Java call ShareSdkConfig.configure(activity) without INSTANCE.
     */
    @JvmStatic
    fun configure(activity: Activity) {
    }
}

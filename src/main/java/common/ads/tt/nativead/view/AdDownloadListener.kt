package common.ads.tt.nativead.view

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAppDownloadListener

/**
 * Set on a download-type reward video of the native express ad screen; the SDK reports the app
 * download to it.
 */
class AdDownloadListener(private val activity: Activity) : TTAppDownloadListener

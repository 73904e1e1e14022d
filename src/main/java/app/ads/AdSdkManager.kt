/*
 * Starts the ad SDK once with a fixed configuration and guards access to its TTAdManager. The
 * companion's initialized flag links the two: init must have run before getAdManager, which throws
 * a RuntimeException while the flag is still false.
 */
package app.ads

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

class AdSdkManager {

    companion object {

        /**
         * Public and mutable, so setting it back to false makes the next init call TTAdSdk.init
         * again.
         */
        var initialized = false

        fun init(context: Context) {
            initSdk(context)
        }

        private fun buildConfig(context: Context): TTAdConfig {
            return TTAdConfig.Builder()
                    .appId("YOUR_APP_ID")
                    .useTextureView(true) //使用TextureView控件播放视频
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .directDownloadNetworkType(4, 3)  //允许直接下载的网络状态集合
                    .supportMultiProcess(true) //是否支持多进程，true支持
                    .needClearTaskReset()
                    .build()
        }

        private fun initSdk(context: Context) {
            if (!initialized) {
                TTAdSdk.init(context, buildConfig(context))
                // Set only after TTAdSdk.init returns, so if that call throws, the flag stays
                // false and a later init tries again.
                initialized = true
            }
        }

        fun getAdManager(): TTAdManager? {
            return if (!initialized)
                throw RuntimeException("TTAdSdk is not init, please check.")
            else TTAdSdk.getAdManager()
        }
    }
}

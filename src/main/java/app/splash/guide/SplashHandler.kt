/*
 * Runs splash steps for SplashActivity on the looper of the thread that created it. Message 1 asks
 * the presenter to fetch the ad. Message -1 disables data analysis, cancels requests tagged with
 * the activity, and goes to main.
 */
package app.splash.guide

import android.os.Handler
import android.os.Message
import com.cysarex.module_splash.home.view.SplashActivity
import com.lzy.okgo.OkGo

class SplashHandler(val activity: SplashActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg?.what) {
            1 -> {
                activity.presenter.getAd()
            }
            -1 -> {
                activity.enableAnalyseData = false
                OkGo.getInstance().cancelTag(activity)
                activity.toMain()
            }
        }
    }
}

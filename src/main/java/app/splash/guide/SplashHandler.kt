package app.splash.guide

import android.os.Handler
import android.os.Message
import e.o.a.c_2

class SplashHandler(val activity: SplashActivity) : Handler() {
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // What 1 asks the presenter to load ads; what -1 turns analysis off, calls a hook with the
        // activity, and goes to the main screen.
        when (msg?.what) {
            1 -> {
                activity.presenter.requestAds()
            }
            -1 -> {
                activity.mEnableAnalyseData = false
                c_2.i().a(activity)
                activity.toMain()
            }
        }
    }
}

/*
 * Finishes the given SplashActivity once routing reaches its target, so splash closes only after a
 * successful arrival. The found, lost and interrupt callbacks do nothing.
 */
package app.splash.guide

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.cysarex.module_splash.home.view.SplashActivity

class ArrivalCloser(val activity: SplashActivity) : NavigationCallback {
    override fun onFound(postcard: Postcard?) {}

    override fun onLost(postcard: Postcard?) {}

    override fun onInterrupt(postcard: Postcard?) {}

    /**
     * 关闭SplashActivity
     */
    override fun onArrival(postcard: Postcard?) {
        activity.finish()
    }
}

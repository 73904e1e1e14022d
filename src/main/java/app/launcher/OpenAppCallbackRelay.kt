/*
 * Hands each Kepler open-app status to OpenAppResultRunnable on mainHandler, which openUrl must
 * set first.
 */
package app.launcher

import com.kepler.jd.Listener.OpenAppAction

object OpenAppCallbackRelay : OpenAppAction {

    override fun onStatus(code: Int, url: String?) {
        StoreDetailsPath.mainHandler!!.post(OpenAppResultRunnable(code, url))
    }
}

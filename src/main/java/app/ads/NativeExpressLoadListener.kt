/*
 * Handles the result of an express ad load. An error goes to the request listener, and the first
 * returned ad is stored on the loader, bound to its interaction listener and rendered.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.elraro.lib_ttad.TTAdLoader

class NativeExpressLoadListener(private val loader: TTAdLoader)
    : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, msg: String?) {
        loader.getTtAdBuilder()?.listener?.onError()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // A null or empty list ends here with no callback, so the request listener never learns
        // that nothing loaded.
        if (ads == null || ads.isEmpty()) return

        // Only the first ad is kept; any others in the list are ignored.
        loader.setMTTAd(ads[0])
        (loader.getMTTAd() as TTNativeExpressAd).setSlideIntervalTime(3)
        loader.bindAdListenerFor(loader.getMTTAd())
        (loader.getMTTAd() as TTNativeExpressAd).render()
    }
}

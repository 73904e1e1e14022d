/*
 * Works like NativeExpressLoadListener: an error reaches the request listener's onError, and a
 * successful load stores, binds and renders the first ad.
 */
package app.ads

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.elraro.lib_ttad.TTAdLoader

class NativeExpressLoadListenerAlt(private val loader: TTAdLoader)
    : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, msg: String?) {
        loader.getTtAdBuilder()?.listener?.onError()
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        // Null or empty results return silently and leave the loader's stored ad unchanged.
        if (ads == null || ads.isEmpty()) return
        loader.setMTTAd(ads[0])
        (loader.getMTTAd() as TTNativeExpressAd).setSlideIntervalTime(3)
        loader.bindAdListenerFor(loader.getMTTAd())
        (loader.getMTTAd() as TTNativeExpressAd).render()
    }
}

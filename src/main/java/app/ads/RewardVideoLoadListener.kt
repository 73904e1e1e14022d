/*
 * Takes a reward video from load to display. The loaded ad is stored on the loader; once the SDK
 * reports it cached, the ad is bound, shown on the given activity and then released.
 */
package app.ads

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.elraro.lib_ttad.TTAdLoader
import kotlin.jvm.internal.Ref

class RewardVideoLoadListener(private val loader: TTAdLoader,
                              private val activity: AppCompatActivity,
                              private val holder: Ref.ObjectRef<TTRewardVideoAd?>)
    : TTAdNative.RewardVideoAdListener {

    override fun onError(code: Int, msg: String?) {
        // A load error is only logged under the loader's tag; the request listener is not told.
        Log.d(loader.getTAG(), "onError: ")
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
        loader.setMTTAd(ad)
    }

    override fun onRewardVideoCached() {
        // A cached callback with no stored ad, for example after the ad was already shown and
        // cleared, does nothing.
        if (loader.getMTTAd() != null) {
            loader.bindAdListenerFor(loader.getMTTAd())
            (loader.getMTTAd() as TTRewardVideoAd).showRewardVideoAd(activity)
            // After showing, the loader's ad, the caller's holder and the loader's ad native are
            // all cleared, so a repeated cached callback finds null.
            loader.setMTTAd(null)
            holder.element = null
            loader.setMTTAdNative(null)
        }
    }
}

/*
 * Picks one startup or guide item from the fetched AdInfo by comparing it with the stored config.
 * It writes changed signs back, so new content is shown only once. The checks run in order: a new
 * startup sign with banners, then a new guide sign with banners, then an unchanged startup sign
 * replayed from the cached image URL; anything else errors.
 */
package app.splash.ad

import android.text.TextUtils
import app.db.dao.DBManage
import com.cysarex.lib_db.data.ConfigInfo
import com.cysarex.module_splash.data.AdInfo
import com.cysarex.module_splash.data.AdStartAndGuide
import com.cysarex.module_splash.data.AdStartupBanner
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class StartAndGuideEmitter(private val adInfo: AdInfo, private val config: ConfigInfo) : ObservableOnSubscribe<AdStartAndGuide> {

    override fun subscribe(emitter: ObservableEmitter<AdStartAndGuide>) {
        val result = adInfo.result!!
        var guide = result.guide
        var start = result.startup

        // A changed sign with at least one banner wins first. Only the first banner is emitted,
        // and its image is cached so it can be replayed later.
        if (!start?.sign.equals(config.startSign) && (start?.startupBannerList?.size ?: 0) > 0) {
            config.startSign = start?.sign
            var mStart = start?.startupBannerList?.get(0)
            config.startImgUrl = mStart!!.image
            DBManage.getInstant().configInfo = config
            emitter.onNext(AdStartAndGuide(mStart, null))
            emitter.onComplete()
            return
        }

        if (!guide?.sign.equals(config.guideSign) && (guide?.guideBannerList?.size ?: 0) > 0) {
            config.guideSign = guide?.sign
            DBManage.getInstant().configInfo = config
            emitter.onNext(AdStartAndGuide(null, guide))
            emitter.onComplete()
            return
        }

        // For example, the same startup sign with a cached URL replays that image. A blank cache,
        // or a different sign that has no banners, errors.
        if (start?.sign.equals(config.startSign)) {
            if (TextUtils.isEmpty(config.startImgUrl)) {
                emitter.onError(Throwable())
                emitter.onComplete()
                return
            } else {
                emitter.onNext(AdStartAndGuide(AdStartupBanner(image = config.startImgUrl), null))
                emitter.onComplete()
                return
            }
        } else {
            emitter.onError(Throwable())
            emitter.onComplete()
            return
        }
    }
}

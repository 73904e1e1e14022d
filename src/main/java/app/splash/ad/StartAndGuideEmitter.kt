package app.splash.ad

import android.text.TextUtils
import app.db.dao.DbManager
import com.cysarex.lib_db.data.ConfigInfo
import com.cysarex.module_splash.data.AdInfo
import com.cysarex.module_splash.data.AdStartAndGuide
import com.cysarex.module_splash.data.AdStartupBanner
import g.a.E
import g.a.F

class StartAndGuideEmitter(private val adInfo: AdInfo, private val config: ConfigInfo) : F<AdStartAndGuide> {

    override fun a(emitter: E<AdStartAndGuide>) {
        // Throws when the response carries no result.
        val result = adInfo.result!!
        var guide = result.guide
        var start = result.startup

        // A new start sign with at least one banner wins: only the first banner is kept, its image
        // cached for later launches.
        if (!start?.sign.equals(config.startSign) && (start?.startupBannerList?.size ?: 0) > 0) {
            config.startSign = start?.sign
            var mStart = start?.startupBannerList?.get(0)
            config.startImgUrl = mStart!!.image
            DbManager.getInstance().saveConfigInfo(config)
            emitter.a(AdStartAndGuide(mStart, null))
            emitter.onComplete()
            return
        }

        // The guide is shown only when the start sign is unchanged or the start list is empty, and
        // its sign differs.
        if (!guide?.sign.equals(config.guideSign) && (guide?.guideBannerList?.size ?: 0) > 0) {
            config.guideSign = guide?.sign
            DbManager.getInstance().saveConfigInfo(config)
            emitter.a(AdStartAndGuide(null, guide))
            emitter.onComplete()
            return
        }

        // Nothing new: replay the cached start image, or fail when no image was ever cached.
        if (start?.sign.equals(config.startSign)) {
            if (TextUtils.isEmpty(config.startImgUrl)) {
                emitter.onError(Throwable())
                emitter.onComplete()
                return
            } else {
                emitter.a(AdStartAndGuide(AdStartupBanner(image = config.startImgUrl), null))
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

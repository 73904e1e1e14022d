/*
 * Chooses what the splash screen shows and hands the outcome to the view. On first launch it marks
 * the config as initialised and asks the view to show the guide. On later launches it asks the
 * model for ad info only if more than two minutes have passed since the last open; otherwise it
 * reports an error, which moves the view on. It then always starts a coroutine with the same
 * config, kept in job and cancelled in detachView. analayData turns loaded ad info into an
 * observable stream whose results go to GuideObserver.
 */
package com.cysarex.module_splash.home.presenter

import com.cysarex.lib_db.data.ConfigInfo
import app.db.dao.DBManage
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdInfo
import app.splash.contract.ISplashContract
import app.splash.banner.BannerRequest
import app.splash.ad.AdInfoCallback
import app.splash.ad.GuideObserver
import app.splash.ad.getAdCoroutine
import app.splash.ad.StartAndGuideEmitter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashPresenter(view: ISplashContract.View) :
    BasePresenter<ISplashContract.Model, ISplashContract.View>(view),
    ISplashContract.Presenter {
    private val TAG: String = "SplashPresenter"
    /**
     * Only the most recent launch from getAd is kept; a second call overwrites the reference, so
     * detachView cancels only that one.
     */
    var job: Job? = null

    override fun createModel(): ISplashContract.Model {
        return BannerRequest()
    }

    override fun detachView() {
        super.detachView()
        job?.cancel()
    }

    override fun getAd() {
        val config = DBManage.getInstant().configInfo
        val now = System.currentTimeMillis()
        // isInit 0 means the app has not been initialised yet; it is set to 1 here, and the guide
        // is shown with no banner.
        if (config.isInit == 0) {
            config.isInit = 1
            view?.onAdInfo(AdGuide(true), null)
        } else {
            val duration = now - config.lastOpenTime
            // 1000 * 120 = 120000 ms, two minutes. Example: last open 100 s ago gives 100000, not
            // above the limit, so showError is called instead of loading an ad.
            if (duration > 1000 * 120) {
                model?.loadAdInfo(AdInfoCallback(this, config))
            } else {
                view?.showError(StatusError())
            }
            // Recorded on every non-first launch, even when the ad is skipped, so the next
            // two-minute window is measured from this open.
            config.lastOpenTime = now
        }
        // Runs on both branches, after the view has already been told what to show.
        job = GlobalScope.launch {
            getAdCoroutine(config)
        }
    }

    /**
     * A null info reports an error instead of building the stream.
     */
    fun analayData(info: AdInfo?, config: ConfigInfo) {
        if (info == null) {
            view?.showError(StatusError())
            return
        }
        try {
            // The emitter runs on an IO thread and GuideObserver receives on the main thread; the
            // subscription is disposed with the lifecycle of the model's activity2. An exception
            // thrown while building the chain becomes showError.
            Observable.create(StartAndGuideEmitter(info, config))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(model?.activity2)))
                    .subscribe(GuideObserver(this))
        } catch (e: Exception) {
            view?.showError(StatusError())
        }
    }
}

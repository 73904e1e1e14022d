/*
 * Declares the splash screen's MVP roles: a View that receives guide and startup-banner ads,
 * either possibly null; a Model that loads AdInfo through a ResponseCallback; and a Presenter
 * bound to the View whose getAd requests the ad.
 */
package app.splash.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdInfo
import com.cysarex.module_splash.data.AdStartupBanner

interface ISplashContract {

    interface View : BaseView {

        fun onAdInfo(adGuide: AdGuide?, adStartupBanner: AdStartupBanner?)
    }

    interface Model : ActivityPresenter {

        /**
         * 加载广告
         */
        fun loadAdInfo(callback: ResponseCallback<AdInfo>)
    }

    interface Presenter : LifecyclePresenter<View> {

        /**
         * 请求广告
         */
        fun getAd()
    }
}

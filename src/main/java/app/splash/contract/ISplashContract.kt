package app.splash.contract

import app.widget.callback.ResultCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdInfo
import com.cysarex.module_splash.data.AdStartupBanner

/**
 * Splash contract linking the view, model and presenter.
 */
interface ISplashContract {

    interface View2 : BaseView {

        /**
         * Either argument may be null when that kind of ad is absent.
         */
        fun showAds(adGuide: AdGuide?, adStartupBanner: AdStartupBanner?)
    }

    interface Model : ActivityPresenter {

        /**
         * 加载广告
         */
        fun loadAdInfo(callback: ResultCallback<AdInfo?>)
    }

    interface Presenter : LifecyclePresenter<View2> {

        /**
         * 请求广告
         */
        fun requestAds()
    }
}

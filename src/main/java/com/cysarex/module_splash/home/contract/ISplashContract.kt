/*
 * Defines the ad-loading contract for the splash screen. The presenter's getAd drives the model's
 * requestAdInfo, whose callback result reaches the view through onAdInfo.
 */
package com.cysarex.module_splash.home.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.module_splash.data.AdGuide
import com.cysarex.module_splash.data.AdInfo
import com.cysarex.module_splash.data.AdStartupBanner
import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as ResultCallback
interface ISplashContract {
    interface View : IBaseView {
        /**
         * Either argument may be null. The guide fragments in this module implement this method
         * with an empty body.
         */
        fun onAdInfo(mGuide: AdGuide?, mStartup: AdStartupBanner?)
    }

    interface Presenter : IPresenter<View> {
        fun getAd()
    }

    interface Model : IModel {

        /**
         * The result arrives through the callback and is not returned.
         */
        fun requestAdInfo(model: ResultCallback<AdInfo>)
    }
}

/*
 * Defines the MVP contract for the about screen: the presenter asks for app info, the model loads
 * it and reports through a ResponseCallback, and the view receives the AboutAppInfo to display.
 */
package com.cysarex.dorvotro_module_mine.settings.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_mine.info.AboutAppInfo

interface IAboutUsContract {
    interface Presenter : LifecyclePresenter<View> {

        /**
         * 请求关于我们
         */
        fun requestAboutApp()

    }

    interface View : MvpView {
        /**
         * 展示app信息
         */
        fun showAboutApp(aboutAppInfo: AboutAppInfo)
    }

    interface Model : ActivityPresenter {
        /**
         * 获取关于app信息
         */
        fun loadAboutApp(callback: ResponseCallback<AboutAppInfo>)
    }
}

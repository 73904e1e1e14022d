/*
 * Declares the MVP contract for the GongLue screen: strategyPresenter asks the Model's
 * fetchStrategy for a GongLueInfo, which arrives by callback and is shown through strategyView.
 */
package com.cysarex.dorvotro_module_store.shengqiangonglue.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.GongLueInfo
import app.http.callback.ResponseCallback as Callback
import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IView
interface IGongLueContract {
    interface View : IView {
        fun strategyView(info: GongLueInfo)
    }

    interface Presenter : IPresenter<View> {
        fun strategyPresenter()
    }

    interface Model : IModel {
        fun fetchStrategy(callback: Callback<GongLueInfo>)
    }
}

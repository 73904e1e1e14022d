/*
 * Declares the empty view, model and presenter roles for the JS bridge screen.
 */
package com.cysarex.lib_webview.connect.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IView
interface IJsBridgeContract {
    interface View : IView
    interface Model : IModel
    interface Presenter : IPresenter<View>
}

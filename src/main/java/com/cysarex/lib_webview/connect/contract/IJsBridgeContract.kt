package com.cysarex.lib_webview.connect.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import lib.base.mvp.model.IModel
import lib.base.mvp.view.IView

/**
 * Groups the view, model and presenter types of the JS bridge screen, each adding nothing beyond
 * its base.
 */
interface IJsBridgeContract {
    interface View : IView
    interface Model : IModel
    interface Presenter : IPresenter<View>
}

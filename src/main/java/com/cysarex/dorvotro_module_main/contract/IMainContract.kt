/*
 * Declares the main module's MVP contract: a view with no members of its own, plus a model and
 * presenter that both declare checkUpdate.
 */
package com.cysarex.dorvotro_module_main.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
interface IMainContract {

    interface MainView : IBaseView {

    }

    interface IModel : IBaseModel {
        fun checkUpdate()
    }

    interface IPresenter : com.cysarex.lib_mvp.presenter.IPresenter<MainView> {
        fun checkUpdate()
    }
}

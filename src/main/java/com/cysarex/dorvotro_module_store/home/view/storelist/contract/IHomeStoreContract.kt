/*
 * Groups marker view, presenter and model interfaces for the home store list, each adding nothing
 * to its base type.
 */
package com.cysarex.dorvotro_module_store.home.view.storelist.contract

import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IView
import com.cysarex.lib_mvp.presenter.IPresenter

interface IHomeStoreContract {

    interface View : IView

    interface Presenter : IPresenter<View>

    interface Model : IModel
}

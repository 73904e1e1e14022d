/*
 * Groups marker view, presenter and model interfaces for store details, adding nothing to their
 * base types.
 */
package com.cysarex.dorvotro_module_store.details.contract

import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IView
import com.cysarex.lib_mvp.presenter.IPresenter

interface IStoreDetailsContract {

    interface View : IView

    interface Presenter : IPresenter<View>

    interface Model : IModel
}

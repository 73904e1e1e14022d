/*
 * Groups three empty role interfaces: Presenter is a LifecyclePresenter bound to View, View
 * extends BaseView, and Model extends ActivityPresenter.
 */
package com.cysarex.dorvotro_module_mine.permission.contract

import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface ISystemPermissionContract {

    interface Presenter : LifecyclePresenter<View> {
    }

    interface View : BaseView {
    }

    interface Model : ActivityPresenter {
    }
}

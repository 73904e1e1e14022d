/*
 * Declares an MVP contract whose presenter, view and model add no members to their base types.
 */
package com.cysarex.dorvotro_module_mine.settings.contract

import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface ISecrectContract {
    interface Presenter : LifecyclePresenter<View> {

    }

    interface View : MvpView {

    }

    interface Model : ActivityPresenter {

    }
}

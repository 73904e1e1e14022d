/*
 * Declares the empty Model, View and Presenter roles for the login screen, with the presenter
 * bound to the View.
 */
package app.login.module.mvp.contract

import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface LoginContract {

    interface Model : ActivityPresenter {

    }

    interface View : MvpView {

    }

    interface Presenter : LifecyclePresenter<View> {


    }

}

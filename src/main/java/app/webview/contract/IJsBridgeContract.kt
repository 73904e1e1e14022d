/*
 * MVP contract grouping empty Presenter, Model and View roles. Presenter is a LifecyclePresenter
 * bound to this contract's View.
 */
package app.webview.contract

import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface IJsBridgeContract {
    interface Presenter : LifecyclePresenter<View> {
    }

    interface Model : ActivityPresenter {
    }

    interface View : MvpView {
    }
}

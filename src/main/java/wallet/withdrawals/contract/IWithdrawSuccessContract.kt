/*
 * Declares an empty presenter, model and view contract for the withdraw-success screen, with only
 * inherited members.
 */
package wallet.withdrawals.contract

import app.mvp.fragment.MvpView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter

interface IWithdrawSuccessContract {
    interface Presenter : LifecyclePresenter<View> {

    }

    interface Model : ActivityPresenter {

    }

    interface View : MvpView {

    }
}

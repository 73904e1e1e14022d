/*
 * Declares the MVP roles for the strategy screen: the view shows a GongLueInfo, the model fetches
 * one through a response callback, and the presenter starts the load.
 */
package store.gonglue.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.GongLueInfo

interface GongLueContract {

    interface View2 : BaseView {

        fun showGongLueInfo(info: GongLueInfo)
    }

    interface Model : ActivityPresenter {

        fun fetchGongLue(callback: ResponseCallback<GongLueInfo>)
    }

    interface Presenter : LifecyclePresenter<View2> {

        fun loadGongLue()
    }
}

/*
 * Sets the contract for the benefit screen. The view asks the presenter to load data by type, and
 * the model fetches it. Results go back to the view through onBenifitInfo as either data or an
 * error.
 */
package contract

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import app.mvp.presenter.ActivityPresenter
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.fragment.DataListView
import com.cysarex.module_wallet.data.BenifitDataInfo

interface BenifitContract {

    interface Presenter : LifecyclePresenter<View> {
        fun loadBenifitData(type: Int)
    }

    interface View : DataListView {
        fun onBenifitInfo(dataInfo: BenifitDataInfo?, error: StatusError?)
    }

    interface Model : ActivityPresenter {
        /**
         * The model reports its outcome only through the given callback, so the caller gets
         * nothing back directly.
         */
        fun loadBenifitInfo(type: Int,callback: ResponseCallback<BenifitDataInfo>)
    }

}

/*
 * Declares the cash-record contract: the presenter takes a record type and page number, the model
 * fetches that page into a ResponseCallback, and the view is a plain DataListView.
 */
package app.wallet.record.contract

import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import app.http.callback.ResponseCallback
import com.cysarex.module_wallet.data.CashRecordLIstInfo

interface ICashRecordDetailContract {
    // 当前UI界面Presenter的抽象
    interface Presenter : LifecyclePresenter<View> {
        fun requestRecords(type: Int, page: Int)
    }

    interface Model : ActivityPresenter {
        fun loadRecords(type: Int, page: Int, responseCallback: ResponseCallback<CashRecordLIstInfo>)
    }

    // 对应的UI界面的抽象
    interface View : DataListView
}

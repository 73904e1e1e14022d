/*
 * Declares the roles for a paged cash record list, queried by type and page number, with results
 * typed as CashRecordLIstInfo.
 */
package com.cysarex.module_wallet.record.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.module_wallet.data.CashRecordLIstInfo

import app.mvp.fragment.DataListView as IListView
import app.http.callback.ResponseCallback as RequestCallback
import app.mvp.presenter.ActivityPresenter as IModel
interface ICashRecordDetailContract {

    interface Presenter : IPresenter<View> {

        fun getCashList(type: Int, pageNo: Int)

    }

    interface Model : IModel {

        fun loadCashList(type: Int, pageNo: Int, callback: RequestCallback<CashRecordLIstInfo>)

    }

    /**
     * Adds no methods, so list results go through the inherited DataListView contract.
     */
    interface View : IListView

}

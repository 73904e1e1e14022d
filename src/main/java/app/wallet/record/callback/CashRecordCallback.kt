/*
 * Routes a cash-record list response to the presenter's view. Success passes the nested data list
 * and failure passes the error. Either result is dropped when the presenter has no view.
 */
package app.wallet.record.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.data.CashRecordLIstInfo
import com.cysarex.module_wallet.record.presenter.CashRecordPresenter

class CashRecordCallback(val presenter: CashRecordPresenter) :
    ResponseCallback<CashRecordLIstInfo> {
    override fun onSuccess(info: CashRecordLIstInfo?) {
        val view = presenter.getView()
        if (view != null) {
            // Null info or a null result gives null data rather than an exception.
            view.onDataLoaded(info?.result?.data)
        }
    }

    override fun onError(error: StatusError?) {
        val view = presenter.getView()
        if (view != null) {
            view.onLoadFailed(error)
        }
    }
}

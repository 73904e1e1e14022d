/*
 * Posts the cash-record list request for one page, picking the endpoint by record type and passing
 * the parsed list to the given ResponseCallback.
 */
package app.wallet.record.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import app.wallet.record.contract.ICashRecordDetailContract
import com.cysarex.module_wallet.data.CashRecordLIstInfo
import com.lzy.okgo.OkGo

class CashRecordModel : BasePresenter2(), ICashRecordDetailContract.Model {
    override fun loadRecords(type: Int, page: Int, responseCallback: ResponseCallback<CashRecordLIstInfo>) {
        // the record type selects the list endpoint
        val url: String = if (type == 1) {
            "https://service.example/user/cbmoney_List"
        } else if (type == 2) {
            "https://service.example/user/pdmoney_List"
        } else {
            "https://service.example/user/money_List"
        }
        // pageNo carries the page argument as is, and the inherited tag lets OkGo cancel this
        // request along with others that share it.
        val requestBuilder = OkGo.post<CashRecordLIstInfo>(url).tag(tag).params("pageNo", page)
        // Type 4 falls through to the default endpoint above and differs from other non-1, non-2
        // types only by this extra source parameter.
        if (type == 4) {
            requestBuilder.params("source", 9)
        }
        // page == 1 is passed as a Boolean that is true only for the first page;
        // DialogJsonCallback decides its effect.
        requestBuilder.execute(DialogJsonCallback(CashRecordLIstInfo::class.java, page == 1, responseCallback))

    }
}

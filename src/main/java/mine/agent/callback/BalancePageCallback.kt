/*
 * Delivers the balance page response to the view of a BalanceManagePresenter, or the StatusError
 * to its showError; if viewOf yields null, the result is ignored.
 */
package mine.agent.callback

import com.cysarex.dorvotro_module_mine.agent.contract.IBalanceManageContract
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.BalanceManagePresenter
import com.cysarex.dorvotro_module_mine.info.BalancePageInfo

class BalancePageCallback(val presenter: BalanceManagePresenter) :
        ResponseCallback<BalancePageInfo> {
    override fun onSuccess(info: BalancePageInfo?) {
        val view:IBalanceManageContract.View? = BalanceManagePresenter.viewOf(presenter)
        // On success the body must be non-null; info!! throws otherwise.
        view?.showBalancePage(info!!)
    }

    override fun onError(error: StatusError?) {
        val view = BalanceManagePresenter.viewOf(presenter)
        view?.showError(error)
    }


}

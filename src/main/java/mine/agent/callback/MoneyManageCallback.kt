/*
 * Sends the money page response to the MoneyManagePresenter's view, or its error to showError; a
 * null view from viewOf discards either.
 */
package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.MoneyManagePresenter
import com.cysarex.dorvotro_module_mine.info.MoneyMangPageInfo

class MoneyManageCallback(val presenter: MoneyManagePresenter) :
        ResponseCallback<MoneyMangPageInfo> {
    override fun onSuccess(info: MoneyMangPageInfo?) {
        val view = MoneyManagePresenter.viewOf(presenter)
        // info!! throws if the body is null.
        view?.showMoneyPage(info!!)
    }

    override fun onError(error: StatusError?) {
        val view = MoneyManagePresenter.viewOf(presenter)
        view?.showError(error)
    }


}

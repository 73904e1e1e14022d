/*
 * Forwards the month money response to the view of a MoneyMonthDataPresenter, passing info as
 * received, null included, or the StatusError to showError; with no view, nothing happens.
 */
package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.MoneyMonthDataPresenter
import com.cysarex.dorvotro_module_mine.info.MonthMoneyInfo

class MonthMoneyCallback(val presenter: MoneyMonthDataPresenter) :
        ResponseCallback<MonthMoneyInfo> {
    override fun onSuccess(info: MonthMoneyInfo?) {
        val view = MoneyMonthDataPresenter.viewOf(presenter)
        view?.showMonthMoney(info)
    }

    override fun onError(error: StatusError?) {
        val view = MoneyMonthDataPresenter.viewOf(presenter)
        view?.showError(error)
    }


}

/*
 * Delivers a year's data to the MoneyYearDataPresenter's view in two calls on success, the full
 * info and then its month list, and reports failure only through onLoadFailed, never showError.
 */
package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.MoneyYearDataPresenter
import com.cysarex.dorvotro_module_mine.info.YearDataListInfo

class YearDataCallback(val presenter: MoneyYearDataPresenter) :
        ResponseCallback<YearDataListInfo> {
    override fun onSuccess(info: YearDataListInfo?) {
        val view = MoneyYearDataPresenter.viewOf(presenter)
        view?.showYearDataList(info)

        val listView = MoneyYearDataPresenter.viewOf(presenter)
        // This is null when info or its result is null, so onDataLoaded must accept null.
        listView?.onDataLoaded(info?.result?.monthList)
    }

    override fun onError(error: StatusError?) {
        val listView = MoneyYearDataPresenter.viewOf(presenter)
        listView?.onLoadFailed(error)

    }
}

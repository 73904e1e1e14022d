/*
 * Fetches money figures for one month with a GET that sends year and month as query parameters,
 * tagged with getTag(); the parsed MonthMoneyInfo reaches the callback through DialogJsonCallback.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyMonthDataContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.MonthMoneyInfo
import user.api.UserApi

class MonthMoneyRepo : BasePresenter2(), IMoneyMonthDataContract.Model {
    override fun requestMonthMoney(year: Int, month: Int, callback: ResponseCallback<MonthMoneyInfo>) {
        // year and month are sent as given; no range is checked here.
        OkGo.get<MonthMoneyInfo>(UserApi.MonthMoneyInfoUrl)
                .tag(getTag())
                .params("year",year)
                .params("month",month)
                .execute(DialogJsonCallback(MonthMoneyInfo::class.java,callback))
    }
}

/*
 * Loads a year's money data with a GET carrying only the year, tagged with getTag(), and returns
 * the parsed YearDataListInfo to the callback, whose month list YearDataCallback forwards
 * separately.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyYearDataContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.YearDataListInfo
import user.api.UserApi

class YearDataRepo : BasePresenter2(),IMoneyYearDataContract.Model {

    override fun requestYearData(year: Int, callback: ResponseCallback<YearDataListInfo>) {
        OkGo.get<YearDataListInfo>(UserApi.YearMoneyInfoUrl)
                .tag(getTag())
                .params("year",year)
                .execute(DialogJsonCallback(YearDataListInfo::class.java,callback,3))
    }
}

/*
 * Requests the money management page for one agency with a GET carrying agencyId, tagged with
 * getTag(), and passes the parsed MoneyMangPageInfo to the callback via DialogJsonCallback, which
 * MoneyManageCallback then routes to the view.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IMoneyManageContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.MoneyMangPageInfo
import user.api.UserApi

class MoneyRepo : BasePresenter2(),IMoneyManageContract.Model {
    override fun requestMoneyPage(agencyId:Int,callback: ResponseCallback<MoneyMangPageInfo>) {
        OkGo.get<MoneyMangPageInfo>(UserApi.AgencyWalletIndexUrl)
                .tag(getTag())
                .params("agencyId",agencyId)
                .execute(DialogJsonCallback(MoneyMangPageInfo::class.java,callback))
    }
}

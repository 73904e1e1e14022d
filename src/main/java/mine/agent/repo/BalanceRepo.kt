/*
 * Loads the balance page with a parameterless GET to UserApi.AgencyWalletDetailUrl, tagged with
 * getTag(), and hands the parsed BalancePageInfo to the callback, such as BalancePageCallback,
 * through DialogJsonCallback.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IBalanceManageContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.BalancePageInfo
import user.api.UserApi

class BalanceRepo : BasePresenter2(), IBalanceManageContract.Model {
    override fun requestBalancePage(callback: ResponseCallback<BalancePageInfo>) {
        OkGo.get<BalancePageInfo>(UserApi.AgencyWalletDetailUrl)
                .tag(getTag())
                .execute(DialogJsonCallback(BalancePageInfo::class.java,callback))
    }
}

package mine.agent.repo

import agent.contract.BalanceManageContract
import app.http.HttpRequest
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.BalancePageInfo
import user.api.UserApi

/**
 * Model for the balance screen. It makes a single GET request to the wallet detail endpoint.
 */
class BalanceRepo : BasePresenter2(), BalanceManageContract.BalanceManageModel {
    /**
     * No agency id is sent, unlike requestMoneyPage, so the server must work out the account
     * without one.
     */
    override fun requestBalancePage(callback: ResponseCallback<BalancePageInfo>) {
        HttpRequest.get(UserApi.agencyWalletDetailUrl)
                .tag(getTag())
                .execute(DialogJsonCallback(BalancePageInfo::class.java,callback))
    }
}

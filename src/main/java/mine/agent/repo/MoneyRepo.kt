package mine.agent.repo

import agent.contract.MoneyManageContract
import app.http.HttpRequest
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.MoneyMangPageInfo
import user.api.UserApi

/**
 * Model for the money management page, sharing the tag from BasePresenter2.
 */
class MoneyRepo : BasePresenter2(),MoneyManageContract.MoneyManageModel {
    /**
     * Unlike requestBalancePage, this call needs agencyId and sends it as a query parameter.
     */
    override fun requestMoneyPage(agencyId:Int,callback: ResponseCallback<MoneyMangPageInfo>) {
        HttpRequest.get(UserApi.agencyWalletIndexUrl)
                .tag(getTag())
                .params("agencyId",agencyId)
                .execute(DialogJsonCallback(MoneyMangPageInfo::class.java,callback))
    }
}

/*
 * Issues the two GET requests behind agent management, one for header info and one for income
 * data, both keyed by agencyId and tagged with getTag(); each response is parsed into its own type
 * and handed to the caller's callback via DialogJsonCallback.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IAgentManageContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.AgentHeaderInfo
import com.cysarex.dorvotro_module_mine.info.AgentIncomeDataInfo
import user.api.UserApi

class AgentRepo : BasePresenter2(), IAgentManageContract.Model {
    /**
     * Runs asynchronously through OkGo's execute, independent of requestHeader, so the income and
     * header results can arrive in either order.
     */
    override fun requestIncomeData(agencyId: Int, type: Int,
                                   callback: ResponseCallback<AgentIncomeDataInfo>) {
        OkGo.get<AgentIncomeDataInfo>(UserApi.AgencyIndexDataUrl)
                .tag(getTag())
                .params("agencyId",agencyId)
                .params("type",type)
                .execute(DialogJsonCallback(AgentIncomeDataInfo::class.java,callback))
    }

    override fun requestHeader(agencyId: Int, callback: ResponseCallback<AgentHeaderInfo>) {
        OkGo.get<AgentHeaderInfo>(UserApi.AgencyIndexUrl)
                .tag(getTag())
                .params("agencyId",agencyId)
                .execute(DialogJsonCallback(AgentHeaderInfo::class.java,callback))
    }
}

/*
 * Delivers agent income data to the view of an AgentManagePresenter, or the StatusError to
 * showError, the same handler AgentHeaderCallback uses, so failures of both requests end in one
 * method.
 */
package mine.agent.callback

import com.cysarex.dorvotro_module_mine.agent.contract.IAgentManageContract
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.AgentManagePresenter
import com.cysarex.dorvotro_module_mine.info.AgentIncomeDataInfo

class AgentIncomeCallback(val presenter: AgentManagePresenter) :
        ResponseCallback<AgentIncomeDataInfo> {

    override fun onSuccess(info: AgentIncomeDataInfo?) {
        val view:IAgentManageContract.View? = AgentManagePresenter.viewOf(presenter)
        // Success needs a non-null body, because info!! throws on null.
        view?.showIncomeData(info!!)
    }

    override fun onError(error: StatusError?) {
        val view = AgentManagePresenter.viewOf(presenter)
        view?.showError(error)
    }
}

/*
 * Hands the agent header response to the view of an AgentManagePresenter, looked up on each
 * result; when viewOf returns null, the result is dropped.
 */
package mine.agent.callback

import com.cysarex.dorvotro_module_mine.agent.contract.IAgentManageContract
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.AgentManagePresenter
import com.cysarex.dorvotro_module_mine.info.AgentHeaderInfo

class AgentHeaderCallback(val presenter: AgentManagePresenter):
    ResponseCallback<AgentHeaderInfo> {
    override fun onSuccess(info: AgentHeaderInfo?) {
        val view:IAgentManageContract.View? = AgentManagePresenter.viewOf(presenter)
        // A null body throws here through !!, before showHeader runs.
        view?.showHeader(info!!)
    }

    override fun onError(error: StatusError?) {
        val view = AgentManagePresenter.viewOf(presenter)
        view?.showError(error)
    }
}

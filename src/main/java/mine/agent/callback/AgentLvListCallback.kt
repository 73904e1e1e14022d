/*
 * Reports the agent level list to the view of an ApplyAgentServicePresenter through the single
 * method showAgentLvList, passing the data with a null error on success and a null list with the
 * error on failure.
 */
package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.ApplyAgentServicePresenter
import com.cysarex.dorvotro_module_mine.info.AgentLvListInfo

class AgentLvListCallback(val presenter: ApplyAgentServicePresenter) :
        ResponseCallback<AgentLvListInfo> {
    override fun onSuccess(info: AgentLvListInfo?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.showAgentLvList(info, null)
    }

    override fun onError(error: StatusError?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.showAgentLvList(null, error)
    }

}

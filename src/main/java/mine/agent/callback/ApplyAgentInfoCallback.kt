/*
 * Reports the agent application state to the view of an ApplyAgentServicePresenter via
 * showApplyAgent, passing info with a null error on success and a null info with the error on
 * failure.
 */
package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.ApplyAgentServicePresenter
import com.cysarex.dorvotro_module_mine.info.ApplyAgentInfo

class ApplyAgentInfoCallback(val presenter: ApplyAgentServicePresenter) : ResponseCallback<ApplyAgentInfo> {
    override fun onSuccess(info: ApplyAgentInfo?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.showApplyAgent(info, null)
    }

    override fun onError(error: StatusError?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.showApplyAgent(null, error)
    }

}

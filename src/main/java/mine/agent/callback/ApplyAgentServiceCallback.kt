package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.agent.presenter.ApplyAgentServicePresenter

/**
 * Reports the result of an agent application. Success and error both go to onApplyAgent, with
 * the unused argument set to null.
 */
class ApplyAgentServiceCallback(val presenter: ApplyAgentServicePresenter) : ResponseCallback<BaseInfo?> {

    override fun onSuccess(info: BaseInfo?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.onApplyAgent(info, null)
    }

    override fun onError(error: StatusError?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.onApplyAgent(null, error)
    }


}

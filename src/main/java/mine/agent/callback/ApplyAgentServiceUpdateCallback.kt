/*
 * Routes the result of a request answered with a BaseInfo to showCancelResult on the
 * ApplyAgentServicePresenter's view, with info and a null error on success, or null info and the
 * error on failure.
 */
package mine.agent.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.agent.presenter.ApplyAgentServicePresenter

class ApplyAgentServiceUpdateCallback(val presenter: ApplyAgentServicePresenter) : ResponseCallback<BaseInfo?> {
    override fun onSuccess(info: BaseInfo?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.showCancelResult(info, null)
    }

    override fun onError(error: StatusError?) {
        val view = ApplyAgentServicePresenter.viewOf(presenter)
        view?.showCancelResult(null, error)
    }


}

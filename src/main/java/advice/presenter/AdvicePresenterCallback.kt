/*
 * Passes the advice request's result to the presenter's view. Success sends the BaseInfo with a
 * null error, and failure sends a null info with the StatusError.
 */
package advice.presenter

import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import app.http.callback.ResponseCallback
import com.cysarex.dorvotro_module_mine.advice.presenter.AdvicePresener

/**
 * Description : Advice请求回调
 */
internal class AdvicePresenterCallback(private val presener: AdvicePresener) : ResponseCallback<BaseInfo> {

    override fun onSuccess(baseInfo: BaseInfo?) {
        // Returns without effect when no view is attached, so a response that arrives after the
        // view is gone is dropped.
        val view = presener.view ?: return
        view.showAdviceResult(baseInfo, null)
    }

    override fun onError(error: StatusError?) {
        val view = presener.view ?: return
        view.showAdviceResult(null, error)
    }


}

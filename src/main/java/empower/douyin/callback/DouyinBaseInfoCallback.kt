/*
 * Passes a BaseInfo request result to the presenter's view through onBaseInfoLoaded, either as the
 * response or as the error. The result is dropped when the presenter has no view.
 */
package empower.douyin.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_empower.douyin.presenter.DouyinPermissionManagePresenter

class DouyinBaseInfoCallback(val presenter: DouyinPermissionManagePresenter) :
    ResponseCallback<BaseInfo> {
    override fun onSuccess(response: BaseInfo?) {
        presenter.getView()?.onBaseInfoLoaded(response, null)
    }

    override fun onError(error: StatusError?) {
        presenter.getView()?.onBaseInfoLoaded(null, error)

    }
}

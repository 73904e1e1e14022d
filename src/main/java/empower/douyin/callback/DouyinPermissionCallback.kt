/*
 * Passes the permission request result to the presenter's view through onPermissionLoaded. Exactly
 * one of the two arguments is non-null.
 */
package empower.douyin.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_empower.data.DouyinPermissionInfo
import com.cysarex.dorvotro_module_empower.douyin.presenter.DouyinPermissionManagePresenter

class DouyinPermissionCallback(val presenter: DouyinPermissionManagePresenter) :
    ResponseCallback<DouyinPermissionInfo> {
    override fun onSuccess(response: DouyinPermissionInfo?) {
        // Because of the safe call, a result that arrives while the presenter has no view is
        // discarded.
        presenter.getView()?.onPermissionLoaded(response, null)
    }

    override fun onError(error: StatusError?) {
        presenter.getView()?.onPermissionLoaded(null, error)
    }
}

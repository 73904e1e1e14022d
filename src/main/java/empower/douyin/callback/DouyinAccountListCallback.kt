/*
 * Passes the account-list request result to the presenter's view through onAccountListLoaded. On
 * success the error argument is null, and on failure the response argument is null. Nothing is
 * delivered while the presenter has no view.
 */
package empower.douyin.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_empower.data.DouyinAccountListInfo
import com.cysarex.dorvotro_module_empower.douyin.presenter.DouyinPermissionManagePresenter

class DouyinAccountListCallback(val presenter: DouyinPermissionManagePresenter) :
    ResponseCallback<DouyinAccountListInfo> {
    override fun onSuccess(response: DouyinAccountListInfo?) {
        presenter.getView()?.onAccountListLoaded(response, null)
    }

    override fun onError(error: StatusError?) {
        presenter.getView()?.onAccountListLoaded(null, error)
    }
}

/*
 * Routes a MiaoSha page result to the presenter's view: non-null info goes to showInfo and errors
 * go to showError.
 */
package miaosha.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.MiaoShaInfo
import com.cysarex.dorvotro_module_store.miaosha.presenter.MiaoShaPresenter

class MiaoShaCallback(private val presenter: MiaoShaPresenter) : ResponseCallback<MiaoShaInfo> {

    override fun onSuccess(info: MiaoShaInfo?) {
        // A successful but null body is dropped, so the view gets neither data nor an error.
        if (info != null) {
            presenter.view.showInfo(info)
        }
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

/*
 * Routes a strategy request's outcome to the presenter's view: a non-null body is shown, and every
 * error, null included, reaches showError.
 */
package store.gonglue.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.GongLueInfo
import com.cysarex.dorvotro_module_store.shengqiangonglue.presenter.GongLuePresenter

/**
 * 攻略数据回调
 */
class GongLueCallback(private val presenter: GongLuePresenter) : ResponseCallback<GongLueInfo> {
    override fun onSuccess(info: GongLueInfo?) {
        // A null body produces no view call at all.
        if (info != null) {
            presenter.view.showGongLueInfo(info)
        }
    }

    override fun onError(e: StatusError?) {
        presenter.view.showError(e)
    }
}

/*
 * Routes the award reply to the presenter's view: a result is shown as award info, and a failure
 * shows the load-error state and then the error.
 */
package app.video.presenter

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.video.presenter.VideoHomePresenter

class AwardInfoCallback internal constructor(val presenter: VideoHomePresenter) : ResponseCallback<BaseInfo> {
    override fun onSuccess(info: BaseInfo?) {
        presenter.view?.showAwardInfo(info!!)
    }

    override fun onError(e: StatusError?) {
        // Both view calls are safe calls, so nothing runs once the presenter has no view.
        presenter.view?.showLoadError()
        presenter.view?.showError(e)
    }
}

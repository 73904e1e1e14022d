/*
 * Forwards the outcome of one BaseInfo request to the view reached through
 * UnBindPhoneMangaePresenter: success goes to onCheckSuccess, failure to showError.
 */
package unbind.phone.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.phone.presenter.UnBindPhoneMangaePresenter

class CheckCodeCallback : ResponseCallback<BaseInfo> {

    private val presenter: UnBindPhoneMangaePresenter
    constructor(presenter: UnBindPhoneMangaePresenter){
        this.presenter = presenter
    }
    override fun onSuccess(t: BaseInfo?) {
        // The ?. drops the result when getView returns null; a null body throws at !! before the
        // view is reached.
        UnBindPhoneMangaePresenter.getView(presenter)?.onCheckSuccess(t!!)
    }

    override fun onError(error: StatusError?) {
        UnBindPhoneMangaePresenter.getView(presenter)?.showError(error)
    }
}

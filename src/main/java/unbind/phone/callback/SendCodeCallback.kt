/*
 * Routes a BaseInfo response for the send-code step to the presenter's view: success to
 * onSendCodeSuccess, errors to showError.
 */
package unbind.phone.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.phone.presenter.UnBindPhoneMangaePresenter

class SendCodeCallback : ResponseCallback<BaseInfo> {

    private val presenter: UnBindPhoneMangaePresenter
    constructor(presenter: UnBindPhoneMangaePresenter){
        this.presenter = presenter
    }
    override fun onSuccess(t: BaseInfo?) {
        // Nothing is shown when getView returns null; a null success body throws at the !!
        // instead.
        UnBindPhoneMangaePresenter.getView(presenter)?.onSendCodeSuccess(t!!)
    }

    override fun onError(error: StatusError?) {
        UnBindPhoneMangaePresenter.getView(presenter)?.showError(error)
    }
}

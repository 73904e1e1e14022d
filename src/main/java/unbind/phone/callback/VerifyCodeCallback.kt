/*
 * Passes a BaseInfo response for the verify step to the presenter's view: success to
 * onVerifySuccess, errors to showError.
 */
package unbind.phone.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.phone.presenter.UnBindPhoneMangaePresenter

class VerifyCodeCallback : ResponseCallback<BaseInfo> {

    private val presenter: UnBindPhoneMangaePresenter
    constructor(presenter: UnBindPhoneMangaePresenter){
        this.presenter = presenter
    }
    override fun onSuccess(t: BaseInfo?) {
        // When getView returns null the result is dropped silently, but a null body still throws
        // at !!.
        UnBindPhoneMangaePresenter.getView(presenter)?.onVerifySuccess(t!!)
    }

    override fun onError(error: StatusError?) {
        UnBindPhoneMangaePresenter.getView(presenter)?.showError(error)
    }
}

/*
 * Passes the result of a benefit-data request to the presenter's view: the data on success or the
 * error on failure, with the other argument null.
 */
package callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.module_wallet.benifit.presenter.BenifitPresenter
import com.cysarex.module_wallet.data.BenifitDataInfo

class BenifitDataCallback(val presenter: BenifitPresenter) : ResponseCallback<BenifitDataInfo> {

    override fun onSuccess(info: BenifitDataInfo?) {
        presenter.view?.onBenifitInfo(info, null)
    }

    override fun onError(error: StatusError?) {
        // If the presenter has no view attached, the safe call drops the result silently.
        presenter.view?.onBenifitInfo(null, error)
    }

}

/*
 * Passes a VipLvInfo response to the view of VipLvPresenter, found through viewOf at call time:
 * success goes to showVipLv, failure goes to showError, and a null view drops both.
 */
package app.mine.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.home.presenter.VipLvPresenter
import com.cysarex.dorvotro_module_mine.info.VipLvInfo

class VipLvCallback(private val presenter: VipLvPresenter) : ResponseCallback<VipLvInfo> {
    override fun onSuccess(info: VipLvInfo?) {
        VipLvPresenter.viewOf(presenter)?.showVipLv(info!!)
    }

    override fun onError(error: StatusError?) {
        VipLvPresenter.viewOf(presenter)?.showError(error)
    }
}

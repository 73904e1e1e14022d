/*
 * Passes the WeChat invited-link response to onInvitedLinkLoaded on the presenter's view, as info
 * plus null on success or null plus the error on failure.
 */
package app.main.money.delivery.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.data.WechatInvitedInfo
import com.cysarex.dorvotro_module_money.detail.presenter.TaskDeliveryPresenter

class WechatInvitedCallback(val presenter: TaskDeliveryPresenter) : ResponseCallback<WechatInvitedInfo> {
    override fun onSuccess(info: WechatInvitedInfo?) {
        // A detached view drops the result.
        presenter.view?.onInvitedLinkLoaded(info, null)
    }

    override fun onError(e: StatusError?) {
        presenter.view?.onInvitedLinkLoaded(null, e)
    }
}

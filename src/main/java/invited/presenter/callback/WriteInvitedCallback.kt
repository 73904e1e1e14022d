/*
 * Relays the write-invite response to the presenter's view through onInvitedCallback, passing data
 * or error with null for the other. When the view is null the call is skipped.
 */
package invited.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter

class WriteInvitedCallback(private val presenter: MineInvitedPresenter) : ResponseCallback<WriteInvitedInfo> {
    override fun onSuccess(data: WriteInvitedInfo?) {
        presenter.view?.onInvitedCallback(data, null)
    }

    override fun onError(error: StatusError?) {
        presenter.view?.onInvitedCallback(null, error)
    }
}

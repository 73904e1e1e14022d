/*
 * Relays the poster response to the presenter's view through onInvitedPoster, passing data or
 * error with null for the other. When the view is null the call is skipped.
 */
package invited.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter

class InvitedPosterCallback(private val presenter: MineInvitedPresenter) : ResponseCallback<InvitedPosterInfo> {
    override fun onSuccess(data: InvitedPosterInfo?) {
        presenter.view?.onInvitedPoster(data, null)
    }

    override fun onError(error: StatusError?) {
        presenter.view?.onInvitedPoster(null, error)
    }
}

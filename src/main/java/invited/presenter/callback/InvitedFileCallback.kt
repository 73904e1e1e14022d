/*
 * Relays the share-file response to the presenter's view through onSharePoster, passing data or
 * error with the other null. The view must still be set when the response arrives.
 */
package invited.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter
import java.io.File

class InvitedFileCallback(private val presenter: MineInvitedPresenter) : ResponseCallback<File> {
    override fun onSuccess(data: File?) {
        presenter.view!!.onSharePoster(data, null)
    }

    override fun onError(error: StatusError?) {
        presenter.view!!.onSharePoster(null, error)
    }
}

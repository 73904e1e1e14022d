/*
 * Relays a bitmap response to the presenter's view: data with a null error on success, null data
 * with the error on failure, plus the showProgress flag fixed at construction. A null view gets
 * nothing.
 */
package invited.presenter.callback

import android.graphics.Bitmap
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter

class InvitedBitmapCallback(private val presenter: MineInvitedPresenter, private val showProgress: Boolean) :
    ResponseCallback<Bitmap> {
    override fun onSuccess(data: Bitmap?) {
        presenter.view?.onInvitedBitmap(data, null,showProgress)
    }

    override fun onError(error: StatusError?) {
        presenter.view?.onInvitedBitmap(null, error,showProgress)
    }
}

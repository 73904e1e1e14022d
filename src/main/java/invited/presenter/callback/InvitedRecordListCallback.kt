/*
 * Relays the invite record list to the presenter's view through onRecordList: data with a null
 * error on success, null data with the error on failure. The call is skipped when the view is
 * null.
 */
package invited.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter

class InvitedRecordListCallback(private val presenter: MineInvitedPresenter) : ResponseCallback<InvitedRecordListInfo> {
    override fun onSuccess(data: InvitedRecordListInfo?) {
        presenter.view?.onRecordList(data, null)
    }

    override fun onError(error: StatusError?) {
        presenter.view?.onRecordList(null, error)
    }
}

/*
 * Forwards the outcome of a MemberInfo request to the view of MineHomePresenter: success goes to
 * showMemberInfo and failure sends the StatusError to showError, and a null view skips both.
 */
package app.mine.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.home.presenter.MineHomePresenter

class MineHomeCallback(private val presenter: MineHomePresenter) : ResponseCallback<MemberInfo> {

    override fun onSuccess(info: MemberInfo?) {
        MineHomePresenter.viewOf(presenter)?.showMemberInfo(info!!)
    }

    override fun onError(error: StatusError?) {
        MineHomePresenter.viewOf(presenter)?.showError(error)
    }
}

/*
 * Sends both outcomes of a MemberMenuInfo request to the single showMemberMenu method on the view
 * of MineHomePresenter, which can tell them apart by which argument is null.
 */
package app.mine.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.home.presenter.MineHomePresenter
import com.cysarex.dorvotro_module_mine.info.MemberMenuInfo

class MineMemberMenuCallback(private val presenter: MineHomePresenter) : ResponseCallback<MemberMenuInfo> {

    override fun onSuccess(info: MemberMenuInfo?) {
        // Success passes the info with a null error, and onError passes a null info with the
        // error.
        MineHomePresenter.viewOf(presenter)?.showMemberMenu(info, null)
    }

    override fun onError(error: StatusError?) {
        MineHomePresenter.viewOf(presenter)?.showMemberMenu(null, error)
    }
}

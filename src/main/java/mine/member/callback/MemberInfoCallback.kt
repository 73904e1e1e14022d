/*
 * Passes a fetched MemberInfo to the presenter's view, or its error to showError. Either call is
 * skipped when getView returns null.
 */
package mine.member.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_mine.member_info.presenter.MemberInfoPresenter

class MemberInfoCallback(val presenter: MemberInfoPresenter) : ResponseCallback<MemberInfo> {
    /**
     * A null info throws at !!.
     */
    override fun onSuccess(info: MemberInfo?) {
        MemberInfoPresenter.getView(presenter)?.showMemberInfo(info!!)
    }

    override fun onError(error: StatusError?) {
        MemberInfoPresenter.getView(presenter)?.showError(error)
    }
}

/*
 * Passes the member list response to the view of a MemberManagePresenter, or the StatusError to
 * showError; a view lookup returning null drops the result.
 */
package mine.agent.callback

import com.cysarex.dorvotro_module_mine.agent.contract.IMemberManageContract
import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.agent.presenter.MemberManagePresenter
import com.cysarex.dorvotro_module_mine.info.AgentMemberMngInfo

class AgentMemberCallback(val presenter:MemberManagePresenter) :
    ResponseCallback<AgentMemberMngInfo> {
    override fun onSuccess(info: AgentMemberMngInfo?) {
        val view:IMemberManageContract.View? = MemberManagePresenter.viewOf(presenter)
        // A null body throws here via info!!, so showMemberList never receives null.
        view?.showMemberList(info!!)
    }

    override fun onError(error: StatusError?) {
        val view = MemberManagePresenter.viewOf(presenter)
        view?.showError(error)
    }

}

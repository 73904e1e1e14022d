/*
 * Fetches the agent member list with a GET to UserApi.AgencyMemberUrl, parsing the response as
 * AgentMemberMngInfo and passing it to the given callback through DialogJsonCallback.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IMemberManageContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.info.AgentMemberMngInfo
import user.api.UserApi

class AgentMemberRepo : BasePresenter2(), IMemberManageContract.Model {
    override fun requestMemberList(callback: ResponseCallback<AgentMemberMngInfo>) {
        // Tagged with getTag() from BasePresenter2, the handle by which OkGo cancels requests that
        // share a tag.
        OkGo.get<AgentMemberMngInfo>(UserApi.AgencyMemberUrl)
                .tag(getTag())
                .execute(DialogJsonCallback(AgentMemberMngInfo::class.java,callback))
    }
}

/*
 * Sends the requests of the agent application flow: an application form, a cooperation contact
 * form, the level list and the current application state. Each is a GET tagged with getTag(),
 * whose JSON body is parsed into the stated type and handed to the caller's ResponseCallback
 * through DialogJsonCallback. The two form submissions expect only a BaseInfo back.
 */
package mine.agent.repo

import com.cysarex.dorvotro_module_mine.agent.contract.IApplyAgentServiceContract
import com.lzy.okgo.OkGo
import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.info.AgentLvListInfo
import com.cysarex.dorvotro_module_mine.info.ApplyAgentInfo
import user.api.UserApi

class ApplyAgentRepo : BasePresenter2(), IApplyAgentServiceContract.Model {
    /**
     * Every form field, level included, goes out as a query parameter of a GET request, so the
     * values become part of the request URL.
     */
    override fun applyForAgent(linkman: String, mobile: String, companyName: String, companyAddress: String, dutyParagraph: String, city: String, applyRemark: String,level:Int, baseCallback: ResponseCallback<BaseInfo?>) {
        OkGo.get<BaseInfo>(UserApi.ApplyAgencyUrl)
                .tag(getTag())
                .params("linkman", linkman)
                .params("mobile", mobile)
                .params("companyName", companyName)
                .params("companyAddress", companyAddress)
                .params("dutyParagraph", dutyParagraph)
                .params("city", city)
                .params("applyRemark", applyRemark)
                .params("level",level)
                .execute(DialogJsonCallback(BaseInfo::class.java, baseCallback))

    }

    override fun submitContact(name: String, mobile: String, wechat: String, content: String,
                               baseCallback: ResponseCallback<BaseInfo?>) {
        // The wechat argument is sent under the name "wechatNumber", so the request field name
        // differs from the Kotlin parameter.
        OkGo.get<BaseInfo>(UserApi.AddCooperationUrl)
                .tag(getTag())
                .params("name", name)
                .params("mobile", mobile)
                .params("wechatNumber", wechat)
                .params("content", content)
                .execute(DialogJsonCallback(BaseInfo::class.java, baseCallback))
    }

    /**
     * Parsed as AgentLvListInfo; a callback such as AgentLvListCallback then passes it on to
     * showAgentLvList.
     */
    override fun requestAgentLvList(callback: ResponseCallback<AgentLvListInfo>) {
        OkGo.get<AgentLvListInfo>(UserApi.AgencyLevelListUrl)
                .tag(getTag())
                .execute(DialogJsonCallback(AgentLvListInfo::class.java,callback))
    }

    /**
     * The parsed ApplyAgentInfo suits ApplyAgentInfoCallback, which forwards it to showApplyAgent.
     */
    override fun requestApplyAgent(callback: ResponseCallback<ApplyAgentInfo>) {
        OkGo.get<ApplyAgentInfo>(UserApi.AgencyApplyStateUrl)
                .tag(getTag())
                .execute(DialogJsonCallback(ApplyAgentInfo::class.java,callback))
    }

}

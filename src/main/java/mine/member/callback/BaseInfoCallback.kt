/*
 * Routes the BaseInfo response of a profile save to the presenter's view, or routes its error to
 * showError.
 */
package mine.member.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.member_info.presenter.MemberInfoPresenter

/**
 * showResult is passed through unchanged to showBaseInfo.
 */
class BaseInfoCallback(val presenter: MemberInfoPresenter, val showResult: Boolean) :
    ResponseCallback<BaseInfo> {
    /**
     * A null info throws at !!; a null view skips the call.
     */
    override fun onSuccess(info: BaseInfo?) {
        MemberInfoPresenter.getView(presenter)?.showBaseInfo(info!!, showResult)
    }

    override fun onError(error: StatusError?) {
        MemberInfoPresenter.getView(presenter)?.showError(error)
    }
}

/*
 * Delivers an avatar upload result to the presenter's view through showUploadFile, or the error
 * through showError. Nothing happens when getView returns null.
 */
package mine.member.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.UpLoadFileInfo
import com.cysarex.dorvotro_module_mine.member_info.presenter.MemberInfoPresenter

class UploadFileCallback(val presenter: MemberInfoPresenter) :
    ResponseCallback<UpLoadFileInfo> {
    /**
     * info must be non-null, or !! throws.
     */
    override fun onSuccess(info: UpLoadFileInfo?) {
        MemberInfoPresenter.getView(presenter)?.showUploadFile(info!!)
    }

    override fun onError(error: StatusError?) {
        MemberInfoPresenter.getView(presenter)?.showError(error)
    }
}

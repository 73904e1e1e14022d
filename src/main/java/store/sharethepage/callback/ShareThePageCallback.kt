/*
 * Passes a share-command creation result to the presenter's view: a non-null TpwdCreateInfo is
 * shown, a null one produces no view call, and every error goes to showError.
 */
package store.sharethepage.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.TpwdCreateInfo
import com.cysarex.dorvotro_module_store.share_the_page.presenter.ShareThePagePresenter

/**
 * @describe 分享页面
 */
class ShareThePageCallback(private val presenter: ShareThePagePresenter) : ResponseCallback<TpwdCreateInfo> {
    override fun onSuccess(info: TpwdCreateInfo?) {
        if (info != null) {
            presenter.view.showTpwdCreateInfo(info)
        }
    }

    override fun onError(e: StatusError?) {
        presenter.view.showError(e)
    }
}

/*
 * Forwards the set response to the presenter's current view: a success goes to showPasswdSet and
 * an error to showError, and both are skipped when getView returns null.
 */
package passwd.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.passwd.presenter.SettingCashPasswdPresenter

class SetCashPasswdCallback(private val presenter: SettingCashPasswdPresenter) : ResponseCallback<BaseInfo>{

    override fun onSuccess(info: BaseInfo?) {
        // The body is asserted non-null here, so a success must carry a BaseInfo before it reaches
        // the view.
        presenter.getView()?.showPasswdSet(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.getView()?.showError(e)
    }

}

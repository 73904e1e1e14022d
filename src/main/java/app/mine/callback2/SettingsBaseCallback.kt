/*
 * Reports a settings request through the single view method showResult, passing the info on
 * success or the error on failure.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.SettingsPresenter

class SettingsBaseCallback(private val presenter: SettingsPresenter) :ResponseCallback<BaseInfo>{

    override fun onSuccess(info: BaseInfo?) {
        // Info is passed with no null check, so a null body reaches the view.
        presenter.peekView()?.showResult(info,null)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showResult(null,e)
    }
}

/*
 * Passes area data from a request to the area picker's view through showAreas, and errors through
 * showError.
 */
package app.mine.callback2

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.info.AreaDataInfo
import com.cysarex.dorvotro_module_mine.settings.presenter.SelectAreaPresenter

class SelectAreaCallback(private val presenter: SelectAreaPresenter) :
    ResponseCallback<AreaDataInfo> {

    override fun onSuccess(info: AreaDataInfo?) {
        // Does nothing when the view is gone; a null info throws.
        presenter.peekView()?.showAreas(info!!)
    }

    override fun onError(e: StatusError?) {
        presenter.peekView()?.showError(e)
    }
}

/*
 * Relays the outcome of a GongXianDetailInfo request to the view of GongXianDetailPresenter, which
 * is looked up through viewOf on each call, so every call is skipped while viewOf returns null.
 */
package app.mine.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_mine.home.presenter.GongXianDetailPresenter
import com.cysarex.dorvotro_module_mine.info.GongXianDetailInfo

class GongXianDetailCallback(private val presenter: GongXianDetailPresenter) : ResponseCallback<GongXianDetailInfo> {

    override fun onSuccess(info: GongXianDetailInfo?) {
        GongXianDetailPresenter.viewOf(presenter)?.showGongXianDetail(info!!)
        // Runs after showGongXianDetail; a missing result or data reaches onDataLoaded as null.
        GongXianDetailPresenter.viewOf(presenter)?.onDataLoaded(info?.result?.data)
    }

    override fun onError(error: StatusError?) {
        GongXianDetailPresenter.viewOf(presenter)?.showError(error)
    }
}

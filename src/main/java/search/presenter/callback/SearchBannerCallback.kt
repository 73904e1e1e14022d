/*
 * Passes a fetched banner to the presenter's view. A null banner causes no view call at all, and
 * errors go to the view's showError.
 */
package search.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.BannerInfo
import com.cysarex.dorvotro_module_store.search.presenter.SearchPresenter

class SearchBannerCallback(val presenter: SearchPresenter) : ResponseCallback<BannerInfo> {
    override fun onSuccess(info: BannerInfo?) {
        if (info != null) presenter.view.showBanner(info)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

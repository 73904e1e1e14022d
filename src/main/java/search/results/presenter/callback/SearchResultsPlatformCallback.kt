/*
 * Delivers the fetched platform list to the view's showPlatforms, or errors to showError.
 */
package search.results.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.PlatformTypeListInfo
import com.cysarex.dorvotro_module_store.search.results.presenter.SearchResultsPresenter

class SearchResultsPlatformCallback(val presenter: SearchResultsPresenter) : ResponseCallback<PlatformTypeListInfo> {
    override fun onSuccess(info: PlatformTypeListInfo?) {
        // A null list is dropped without telling the view.
        if (info != null) presenter.view.showPlatforms(info)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

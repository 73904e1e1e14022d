/*
 * Sends the keyword returned by a history save to the view's showMessage. Errors go to the view's
 * showError instead.
 */
package search.results.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.search.results.presenter.SearchResultsPresenter

class SearchResultsKeywordCallback (val presenter: SearchResultsPresenter) : ResponseCallback<String> {
    override fun onSuccess(s: String?) {
        presenter.view.showMessage(s)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

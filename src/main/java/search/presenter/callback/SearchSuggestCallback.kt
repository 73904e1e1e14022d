package search.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.search.presenter.SearchPresenter

/**
 * Forwards suggestion results to the presenter's view; errors go to the same view's error display.
 */
class SearchSuggestCallback(val presenter: SearchPresenter) : ResponseCallback<String> {
    override fun onSuccess(s: String?) {
        presenter.getViewOf().showSuggestions(s)
    }

    override fun onError(error: StatusError?) {
        presenter.getViewOf().showError(error)
    }

}

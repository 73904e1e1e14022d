package search.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.search.presenter.SearchPresenter

/**
 * Forwards the keyword just saved to the history to the presenter's view; errors go to the same
 * view's error display.
 */
class SearchSuggestCallback(val presenter: SearchPresenter) : ResponseCallback<String?> {
    override fun onSuccess(s: String?) {
        presenter.view.showKeyword(s)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

/*
 * Tells the presenter's view that the history was cleared, ignoring the returned string. Errors go
 * to the same view's showError.
 */
package search.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.search.presenter.SearchPresenter

/**
 * 清空历史
 */
class SearchClearCallback(val presenter: SearchPresenter) : ResponseCallback<String?> {
    override fun onSuccess(s: String?) {
        presenter.view.onClearHistory()
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

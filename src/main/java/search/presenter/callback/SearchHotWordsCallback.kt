/*
 * Hands the fetched word list, which may be null, straight to the view's showHistoryList. Errors
 * go to showError.
 */
package search.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.search.presenter.SearchPresenter

class SearchHotWordsCallback(val presenter: SearchPresenter) : ResponseCallback<List<String>?> {
    override fun onSuccess(list: List<String>?) {
        presenter.view.showHistoryList(list)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

package search.results.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.search.results.presenter.SearchResultsPresenter

class SearchResultsGoodsCallback(val presenter: SearchResultsPresenter) : ResponseCallback<GoodsListInfo> {
    override fun onSuccess(info: GoodsListInfo?) {
        // A null response passes null on instead of failing, so onDataLoaded must accept null.
        presenter.view.onDataLoaded(info?.result)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }

}

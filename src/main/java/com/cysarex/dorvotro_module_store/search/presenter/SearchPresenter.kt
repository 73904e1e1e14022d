/*
 * Passes search-screen requests from the view to a SearchModel. Each call hands the model a new
 * callback object built around this presenter, so the model's answer comes back through that
 * callback rather than as a return value. No method returns a result directly.
 */
package com.cysarex.dorvotro_module_store.search.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import search.presenter.callback.SearchBannerCallback
import search.presenter.callback.SearchClearCallback
import search.presenter.callback.SearchHotWordsCallback
import search.presenter.callback.SearchSuggestCallback
import store.search.contract.ISearchContract
import store.search.impl.SearchModel

class SearchPresenter(view: ISearchContract.View) :
    BasePresenter<ISearchContract.Model, ISearchContract.View>(view),
    ISearchContract.Presenter {
    /**
     * Builds a new SearchModel each time it is called, with no arguments.
     */
    override fun createModel(): ISearchContract.Model {
        return SearchModel()
    }

    override fun clearHistory() {
        model.clearAllHistory(SearchClearCallback(this))
    }

    override fun deleteHistory(key: String?) {
        model.queryHistory(key, SearchHotWordsCallback(this))
    }

    override fun loadHistory() {
        model.fetchBanners(SearchBannerCallback(this))
    }

    /**
     * The keyword is passed through unchanged, including when it is null.
     */
    override fun search(keyword: String?) {
        model.saveHistory(keyword, SearchSuggestCallback(this))
    }
}

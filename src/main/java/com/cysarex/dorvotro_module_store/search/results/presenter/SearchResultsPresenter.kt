package com.cysarex.dorvotro_module_store.search.results.presenter

import com.cysarex.dorvotro_module_store.search.results.contract.ISearchResultsContract
import com.cysarex.lib_mvp.presenter.BasePresenter
import search.results.model.SearchResultsModel
import search.results.presenter.callback.SearchResultsGoodsCallback
import search.results.presenter.callback.SearchResultsKeywordCallback
import search.results.presenter.callback.SearchResultsPlatformCallback

/**
 * Runs the search results requests through SearchResultsModel; the callbacks hand the results to
 * the view.
 */
class SearchResultsPresenter(view: ISearchResultsContract.View) :
    BasePresenter<ISearchResultsContract.Model, ISearchResultsContract.View>(view),
    ISearchResultsContract.Presenter {

    override fun createModel(): ISearchResultsContract.Model = SearchResultsModel()

    override fun loadGoodsList(pageNo: Int, platformType: String, keyword: String) {
        // All three arguments go unchanged to SearchResultsModel.
        model.requestGoodsList(pageNo, platformType, keyword, SearchResultsGoodsCallback(this))
    }

    override fun saveHistory(keyword: String?) {
        // keyword may be null and is passed on as it is.
        model.saveSearchHistory(keyword, SearchResultsKeywordCallback(this))
    }

    override fun getPlatformTypeList() {
        // The reply carries the platforms that PlatformTypeAdapter turns into tabs.
        model.requestPlatformList(SearchResultsPlatformCallback(this))
    }
}

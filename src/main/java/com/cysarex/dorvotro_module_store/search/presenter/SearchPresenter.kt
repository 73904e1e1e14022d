package com.cysarex.dorvotro_module_store.search.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_store.search.callback.ClearHistoryCallback
import com.cysarex.dorvotro_module_store.search.callback.FetchBannersCallback
import com.cysarex.dorvotro_module_store.search.callback.QueryHistoryCallback
import com.cysarex.dorvotro_module_store.search.callback.SaveHistoryCallback
import store.search.contract.ISearchContract
import store.search.impl.SearchModel

/**
 * Forwards search actions to SearchModel. Each call passes a fresh callback holding this
 * presenter, so results come back here.
 */
class SearchPresenter(view: ISearchContract.View) :
    BasePresenter<ISearchContract.Model, ISearchContract.View>(view),
    ISearchContract.Presenter {
    /**
     * Called by BasePresenter to supply the model it keeps.
     */
    override fun createModel(): ISearchContract.Model {
        return SearchModel()
    }

    override fun clearHistory() {
        model.clearAllHistory(ClearHistoryCallback(this))
    }

    override fun getSearchHistory(key: String?) {
        model.queryHistory(key, QueryHistoryCallback(this))
    }

    override fun onBannerPresenter() {
        model.fetchBanners(FetchBannersCallback(this))
    }

    override fun addHistory(keyword: String?) {
        model.saveHistory(keyword, SaveHistoryCallback(this))
    }
}

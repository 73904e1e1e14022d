/*
 * Declares the search screen's MVP contract: the Presenter, bound to a View, turns actions such as
 * history lookup or clearing into Model requests, and the results come back through callbacks to
 * be shown on the View.
 */
package com.cysarex.dorvotro_module_store.search.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.BannerInfo
import app.http.callback.ResponseCallback as Callback
import app.mvp.presenter.ActivityPresenter as IModel
import app.mvp.fragment.BaseView as IView
interface ISearchContract {

    interface View : IView {
        fun showBanner(bannerInfo: BannerInfo)
        /**
         * Takes a nullable list, while showEmptyHistory is a separate call for the no-history
         * state.
         */
        fun showSearchHistory(history: List<String>?)
        fun showEmptyHistory()
        fun showSuggestion(suggestion: String?)
    }

    interface Presenter : IPresenter<View> {
        fun onBannerPresenter()
        fun getSearchHistory(key: String?)
        fun addHistory(keyword: String?)
        fun clearHistory()
    }


    interface Model : IModel {
        fun loadBanner(callback: Callback<BannerInfo>)
        fun loadHotKeyword(callback: Callback<String>)
        fun loadSearchHistory(key: String?, callback: Callback<List<String>>)
        fun loadKeywordSuggestion(keyword: String?, callback: Callback<String>)
    }
}

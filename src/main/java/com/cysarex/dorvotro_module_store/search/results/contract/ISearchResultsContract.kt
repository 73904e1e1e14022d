/*
 * Defines the three roles of the search results screen. The model saves search history and
 * requests goods pages and the platform list. The presenter is tied to the view's lifecycle and
 * drives loading. Results come back through ResponseCallback objects, which push them into the
 * view as list data, platforms or messages.
 */
package com.cysarex.dorvotro_module_store.search.results.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.PlatformTypeListInfo

interface ISearchResultsContract {

    interface View : DataListView {
        fun showPlatforms(info: PlatformTypeListInfo)
        fun showMessage(message: String?)
    }

    interface Model : ActivityPresenter {
        /**
         * SearchResultsModel calls the callback only when the keyword is newly added to the
         * history.
         */
        fun saveSearchHistory(keyword: String?, callback: ResponseCallback<String>?)
        /**
         * A pageNo of 1 is treated by SearchResultsModel as a clean first page.
         */
        fun requestGoodsList(pageNo: Int, platformType: String, keyword: String, callback: ResponseCallback<GoodsListInfo>)
        fun requestPlatformList(callback: ResponseCallback<PlatformTypeListInfo>)
    }

    interface Presenter : LifecyclePresenter<View> {
        fun loadGoodsList(pageNo: Int, platformType: String, keyword: String)
        fun saveHistory(keyword: String?)
        /**
         * Loads the platforms the search can run on; they arrive through showPlatforms.
         */
        fun getPlatformTypeList()
    }
}

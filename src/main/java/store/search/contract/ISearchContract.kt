/*
 * Declares the MVP contract for the search screen. The Model keeps the keyword history and fetches
 * banners, and reports results through ResponseCallback. The Presenter turns search and history
 * actions into Model calls, and the View displays the history list, a keyword, a banner or the
 * cleared state.
 */
package store.search.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.BaseView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.BannerInfo

interface ISearchContract {
    interface Model : ActivityPresenter {
        /**
         * The callback receives the saved keyword.
         */
        fun saveHistory(keyword: String?, callback: ResponseCallback<String?>)
        fun fetchBanners(callback: ResponseCallback<BannerInfo>)
        /**
         * The callback receives the stored keywords, or an empty list.
         */
        fun queryHistory(keyword: String?, callback: ResponseCallback<List<String>?>)
        fun clearAllHistory(callback: ResponseCallback<String?>)
    }

    interface View : BaseView {
        fun showHistoryList(list: List<String>?)
        fun showKeyword(keyword: String?)
        fun onClearHistory()
        fun showBanner(bannerInfo: BannerInfo)
    }

    interface Presenter : LifecyclePresenter<View> {
        fun search(keyword: String?)
        fun loadHistory()
        fun deleteHistory(keyword: String?)
        fun clearHistory()
    }
}

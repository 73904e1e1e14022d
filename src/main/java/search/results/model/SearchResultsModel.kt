/*
 * Keeps the search history as one comma-joined string in SPUtils preferences and sends the goods
 * and platform requests with OkGo GET. Requests carry the inherited tag, so OkGo can cancel them
 * together by that tag. Parsed JSON reaches the given ResponseCallback.
 */
package search.results.model

import android.text.TextUtils
import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.blankj.utilcode.util.SPUtils
import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.PlatformTypeListInfo
import com.cysarex.dorvotro_module_store.search.results.contract.ISearchResultsContract
import store.api.StoreApi

class SearchResultsModel : BasePresenter2(), ISearchResultsContract.Model {

    /**
     * The single preference key that holds the whole history string.
     */
    private val userAccountKey = "appUserAccount"

    override fun saveSearchHistory(keyword: String?, callback: ResponseCallback<String>?) {
        var historyList = SPUtils.getInstance().getString(userAccountKey)
        // New keywords go to the front: a stored "shoes,bag" plus "hat" becomes "hat,shoes,bag". A
        // keyword already in the list, such as "bag", leaves the store unchanged, and the callback
        // is not called.
        if (!TextUtils.isEmpty(historyList)) {
            val args = historyList.split(",").toTypedArray()
            var temp = 0
            // Only exact matches count, so "bags" does not match a stored "bag".
            for (item in args) if (item == keyword) temp++
            if (temp == 0) {
                historyList = "$keyword,$historyList"
                SPUtils.getInstance().put(userAccountKey, historyList)
                callback!!.onSuccess(keyword)
            }
        } else {
            // With no stored history, the keyword is stored alone and no comma is added.
            SPUtils.getInstance().put(userAccountKey, keyword)
            callback!!.onSuccess(keyword)
        }
    }

    override fun requestGoodsList(pageNo: Int, platformType: String, keyword: String, callback: ResponseCallback<GoodsListInfo>) {
        // Only page 1 is passed to DialogJsonCallback as a clean load; later pages are appended as
        // further pages.
        val isClean = pageNo == 1
        OkGo.get<GoodsListInfo>(StoreApi.goodsListUrl)
                .tag(tag)
                .params("pageNo", pageNo) // 页号
                .params("platformType", platformType)
                .params("keyword", keyword) // 搜索词
                .execute(DialogJsonCallback(GoodsListInfo::class.java, callback, 1, isClean))
    }

    override fun requestPlatformList(callback: ResponseCallback<PlatformTypeListInfo>) {

        OkGo.get<PlatformTypeListInfo>(StoreApi.platformTypeListUrl)
                .tag(tag)
                .execute(JsonCallback(PlatformTypeListInfo::class.java, callback))

    }
}

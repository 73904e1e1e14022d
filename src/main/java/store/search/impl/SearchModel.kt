/*
 * Keeps the search keyword history in SPUtils preferences as one comma-joined string under
 * "appUserAccount", and fetches banners with OkGo. saveHistory puts new keywords in front,
 * queryHistory splits the string back into a list, and clearAllHistory empties it. Results go back
 * through ResponseCallback.onSuccess, and none of these methods reports an error.
 */
package store.search.impl

import android.text.TextUtils
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.data.BannerInfo
import com.blankj.utilcode.util.SPUtils
import com.lzy.okgo.OkGo
import store.api.StoreApi
import store.search.contract.ISearchContract

class SearchModel : BasePresenter2(), ISearchContract.Model {
    override fun saveHistory(keyword: String?, callback: ResponseCallback<String?>) {
        // History is kept as one comma-separated string, newest entry first
        val historyList = SPUtils.getInstance().getString("appUserAccount")
        if (!TextUtils.isEmpty(historyList)) {
            val strings =
                historyList.split(",").toTypedArray()
            var count = 0
            for (str in strings) {
                // A keyword counts as a duplicate only on an exact match. With "shoes,bags"
                // stored, "bags" leaves the history unchanged and calls no callback, while "hat"
                // stores "hat,shoes,bags".
                if (str == keyword) {
                    count += 1
                }
            }
            if (count == 0) {
                SPUtils.getInstance().put("appUserAccount", "$keyword,$historyList")
                callback.onSuccess(keyword)
            }
        } else {
            SPUtils.getInstance().put("appUserAccount", keyword)
            callback.onSuccess(keyword)
        }
    }

    override fun fetchBanners(callback: ResponseCallback<BannerInfo>) {
        // JsonCallback parses the response into BannerInfo and delivers it to the callback; the
        // tag groups this request with others under the same tag.
        OkGo.post<BannerInfo>(StoreApi.bannerUrl)
            .tag(tag)
            .params("siteId", 24)
            .execute(JsonCallback(BannerInfo::class.java, callback))
    }

    override fun queryHistory(keyword: String?, callback: ResponseCallback<List<String>?>) {
        try {
            val text = SPUtils.getInstance().getString("appUserAccount")
            val list = ArrayList<String>()
            if (!TextUtils.isEmpty(text)) {
                // Entries come back in stored order, so the newest keyword is first.
                list.addAll(text.split(","))
            }
            callback.onSuccess(list)
        } catch (e: java.lang.Exception) {
            // A failure while reading or splitting gives the caller an empty history instead of an
            // error.
            callback.onSuccess(ArrayList())
        }
    }

    override fun clearAllHistory(callback: ResponseCallback<String?>) {
        // The empty string is what the other methods treat as having no history.
        SPUtils.getInstance().put("appUserAccount", "")
        callback.onSuccess("")
    }
}

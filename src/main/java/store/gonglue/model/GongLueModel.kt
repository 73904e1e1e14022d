/*
 * Fetches strategy data with a POST that sends no parameters, parses the JSON reply into
 * GongLueInfo and passes it to the given callback.
 */
package store.gonglue.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.data.GongLueInfo
import com.lzy.okgo.OkGo
import store.api.StoreApi
import store.gonglue.contract.GongLueContract

class GongLueModel: BasePresenter2(), GongLueContract.Model {

    override fun fetchGongLue(callback: ResponseCallback<GongLueInfo>) {
        // Tagging the request with the presenter's tag lets OkGo cancel it by that tag.
        OkGo.post<GongLueInfo>(StoreApi.strategyUrl)
                .tag(tag)
                .execute(DialogJsonCallback(GongLueInfo::class.java, callback, 1))
    }
}

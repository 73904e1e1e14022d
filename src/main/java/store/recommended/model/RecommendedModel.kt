/*
 * Sends the recommended goods list request with OkGo. It is a POST to StoreApi.goodsListUrl
 * carrying pageNo, platformType and materielId. JsonCallback parses the response as GoodsListInfo
 * and passes it to the given callback.
 */
package store.recommended.model

import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.lzy.okgo.OkGo
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import store.api.StoreApi
import store.recommended.contract.RecommendedContract

class RecommendedModel : BasePresenter2(), RecommendedContract.Model {

    override fun requestGoodsList(pageNo: Int, platformType: String, materielId: String, baseCallback: ResponseCallback<GoodsListInfo>) {
        OkGo.post<GoodsListInfo>(StoreApi.goodsListUrl)
                .tag(tag)
                .params("pageNo", pageNo)
                .params("platformType", platformType)
                .params("materielId", materielId)
                .execute(JsonCallback(GoodsListInfo::class.java, baseCallback))
    }
}

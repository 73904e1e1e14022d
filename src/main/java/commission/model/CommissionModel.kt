/*
 * Sends the commission screen's two POST requests with OkGo. Each request is tagged with the
 * inherited tag, and the JSON reply is parsed into the matching data class before it reaches the
 * supplied ResponseCallback.
 */
package commission.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import commission.contract.CommissionContract
import com.lzy.okgo.OkGo
import store.api.StoreApi

class CommissionModel : BasePresenter2(), CommissionContract.Model {

    override fun requestMaterialChild(
        materialId: String,
        itemId: Int,
        baseCallback: ResponseCallback<MaterialChildInfo>
    ) {

        // The key here is materialId, while the goods request sends materielId; each key goes out
        // exactly as written.
        OkGo.post<MaterialChildInfo>(StoreApi.materialChildUrl)
            .tag(tag)
            .params("materialId", materialId)
            .params("itemId", itemId)
            .execute(JsonCallback(MaterialChildInfo::class.java, baseCallback))

    }

    override fun requestGoodsList(
        pageNo: Int,
        platformType: String,
        materielId: String,
        baseCallback: ResponseCallback<GoodsListInfo>
    ) {
        OkGo.post<GoodsListInfo>(StoreApi.goodsListUrl)
            .tag(tag)
            .params("pageNo", pageNo)
            .params("platformType", platformType)
            .params("materielId", materielId)
            .execute(DialogJsonCallback(GoodsListInfo::class.java, baseCallback, 1,  pageNo == 1))
    }


}

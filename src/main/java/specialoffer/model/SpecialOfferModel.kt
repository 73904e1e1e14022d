/*
 * Sends the special offer screen's two POST requests with OkGo and parses the JSON into
 * GoodsListInfo or MaterialChildInfo for the caller's ResponseCallback. Both requests carry the
 * tag inherited from BasePresenter2, which OkGo can use to cancel them together.
 */
package specialoffer.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import store.api.StoreApi
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import com.cysarex.dorvotro_module_store.special_offer.contract.ISpecialOfferContract
import com.lzy.okgo.OkGo

class SpecialOfferModel : BasePresenter2(), ISpecialOfferContract.Model {
    override fun loadGoodsList(pageNo: Int, platformType: String, materielId: String, baseCallback: ResponseCallback<GoodsListInfo>) {
        // The last DialogJsonCallback argument is true only for pageNo 1, so the first page is
        // handled differently from later ones; for example, pageNo 3 passes false.
        OkGo.post<GoodsListInfo>(StoreApi.goodsListUrl)
                .tag(tag)
                .params("pageNo", pageNo)
                .params("platformType", platformType)
                .params("materielId", materielId)
                .execute(DialogJsonCallback(GoodsListInfo::class.java, baseCallback, pageNo == 1))
    }

    override fun loadMaterialChildren(materialId: String, itemId: Int, baseCallback: ResponseCallback<MaterialChildInfo>) {
        // Uses a plain JsonCallback with no page-dependent flag.
        OkGo.post<MaterialChildInfo>(StoreApi.materialChildUrl)
                .tag(tag)
                .params("materialId", materialId)
                .params("itemId", itemId)
                .execute(JsonCallback(MaterialChildInfo::class.java, baseCallback))
    }

}

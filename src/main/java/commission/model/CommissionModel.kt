package commission.model

import app.http.callback.DialogJsonCallback
import app.http.callback.JsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import commission.contract.CommissionContract
import e.o.a.c_2
import store.api.StoreApi

class CommissionModel : BasePresenter2(), CommissionContract.Model {

    /**
     * Results arrive only through baseCallback; nothing is returned, so callers must not expect
     * data synchronously.
     */
    override fun requestMaterialChild(
        materialId: String,
        itemId: Int,
        baseCallback: ResponseCallback<MaterialChildInfo>
    ) {

        // The request is tagged so it can be cancelled together with others under the same tag.
        c_2.f(StoreApi.materialChildUrl)
            .a(tag)
            .a("materialId", materialId)
            .a("itemId", itemId)
            .a(JsonCallback(MaterialChildInfo::class.java, baseCallback))

    }

    /**
     * The spelling "materielId" is the parameter name the server receives, so it must not be
     * corrected to match materialId.
     */
    override fun requestGoodsList(
        pageNo: Int,
        platformType: String,
        materielId: String,
        baseCallback: ResponseCallback<GoodsListInfo>
    ) {
        c_2.f(StoreApi.goodsListUrl)
            .a(tag)
            .a("pageNo", pageNo)
            .a("platformType", platformType)
            .a("materielId", materielId)
            .a(DialogJsonCallback(GoodsListInfo::class.java, baseCallback, 1,  pageNo == 1))
    }


}

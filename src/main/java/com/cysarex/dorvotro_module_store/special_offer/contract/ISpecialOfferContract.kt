package com.cysarex.dorvotro_module_store.special_offer.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo

/**
 * MVP contract for the special offer screen, holding the view, model and presenter roles.
 */
interface ISpecialOfferContract {
    /**
     * The list-loading callbacks come from DataListView. This adds only the material header.
     */
    interface View : DataListView {
        /**
         * 展示素材信息
         * @param pInfo MaterialChildInfo
         */
        fun showMaterialChild(pInfo: MaterialChildInfo?);
    }

    /**
     * The model extends ActivityPresenter, so it can carry a request tag for its calls.
     */
    interface Model : ActivityPresenter {
        /**
         * 加载列表
         * @param pPageNo
         * @param pPlatformType
         * @param pMaterielId
         * @param pCallback
         */
        fun loadGoodsList(pPageNo: Int, pPlatformType: String, pMaterielId: String, pCallback: ResponseCallback<GoodsListInfo>)

        /**
         * 加载素材信息
         * @param pMaterialId
         * @param pItemId
         * @param pCallback
         */
        fun loadMaterialChildren(pMaterialId: String, pItemId: Int, pCallback: ResponseCallback<MaterialChildInfo>)
    }

    /**
     * Presenter methods mirror the model loaders, and their results are forwarded to View.
     */
    interface Presenter : LifecyclePresenter<View> {
        /**
         * 请求素材信息
         * @param pMaterialId
         * @param pItemId
         */
        fun requestMaterialChildren(pMaterialId: String, pItemId: Int);
        /**
         * 请求列表
         * @param pPageNo
         * @param pPlatformType
         * @param pMaterielId
         */
        fun requestGoodsList(pPageNo: Int, pPlatformType: String, pMaterielId: String)
    }

}

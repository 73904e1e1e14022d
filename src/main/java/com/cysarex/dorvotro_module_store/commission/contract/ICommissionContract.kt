/*
 * Declares the MVP contract for the commission goods screen: the model fetches a material's
 * second-level page and paged goods lists through callbacks, the presenter exposes one request
 * method for each, and the list view receives the material child info.
 */
package com.cysarex.dorvotro_module_store.commission.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.DataListView as IListView
import app.http.callback.ResponseCallback as ResultCallback
interface ICommissionContract {

    interface Model : IBaseModel {
        /**
         * 获取物料的二级页
         */
        fun showMaterialChildList(materialId: String, itemId: Int, callback: ResultCallback<MaterialChildInfo>)

        /**
         * 获取选品库商品列表
         */
        fun showGoodsList(
            page: Int,
            platformId: String,
            materialId: String,
            callback: ResultCallback<GoodsListInfo>
        )
    }

    interface View : IListView {
        fun IMaterialChildView(info: MaterialChildInfo?)
    }

    interface Presenter : IPresenter<View> {

        fun IMaterialChildPresenter(materialId: String, itemId: Int)
        /**
         * Page number and ids arrive as strings; CommissionFragment converts its Int ids with
         * toString before calling this.
         */
        fun goodsListPresenter(pageNo: Int, platformType: String, materielId: String)
    }
}

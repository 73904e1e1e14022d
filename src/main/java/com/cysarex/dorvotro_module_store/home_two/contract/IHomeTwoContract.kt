/*
 * Declares the presenter, model and view roles for the second-style goods list screen. The
 * presenter takes requests for the store home and a paged goods list, and the model fetches each
 * one asynchronously through a result callback. The view then shows a StoreHomeResult or a
 * GoodsListInfo.
 */
package com.cysarex.dorvotro_module_store.home_two.contract

import app.mvp.presenter.ActivityPresenter as IBaseModel
import app.mvp.fragment.BaseView as IBaseView
import app.http.callback.ResponseCallback as IResultCallback
import com.cysarex.lib_mvp.presenter.IPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeResult

/**
 *@function 第二种风格商品列表契约类
 */
interface IHomeTwoContract {


    interface Presenter : IPresenter<View2> {
        /**
         *@function 获取首页品台列表
         */
        fun loadStoreHome(ftype:Int)

        /**
         *@function 获取商品列表信息
         */
        fun loadGoodsList(pageNo:Int,platformType:String,materielId:String)
    }


    interface Model : IBaseModel {
        fun loadStoreHome(ftype:Int,callback: IResultCallback<StoreHomeInfo>)

        /**
         * The model takes materialId before platformType, the reverse of the presenter's
         * loadGoodsList.
         */
        fun loadGoodsList(pageNo:Int,materialId:String,platformType:String,callback: IResultCallback<GoodsListInfo>)

    }




    interface View2 : IBaseView {

        fun showStoreHome(storeHomeResult:StoreHomeResult)
        fun showGoodsList(goodsListInfo: GoodsListInfo)
    }
}

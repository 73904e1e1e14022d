/*
 * Declares the three MVP roles for the recommended goods list. The Model fetches one page of goods
 * and reports back through a callback. The Presenter starts that fetch with the same paging and
 * filter arguments. The View adds nothing beyond BaseView.
 */
package com.cysarex.dorvotro_module_store.recommended.contract

import com.cysarex.lib_mvp.presenter.IPresenter
import app.mvp.presenter.ActivityPresenter as BaseModel
import app.mvp.fragment.BaseView
import app.http.callback.ResponseCallback as DataCallback
import com.cysarex.dorvotro_module_store.data.GoodsListInfo

interface RecommendedContract {

    //定义用于Model层需要实现的接口
    interface Model : BaseModel {

        /**
         * Results arrive asynchronously through the callback as a GoodsListInfo, not as a return
         * value.
         */
        fun loadGoodsList(pageNo:Int,platformType:String,materielId:String,callback: DataCallback<GoodsListInfo>)

    }

    //定义用于View层需要实现的接口，通常是View需要对界面进行的一些操作。比如显示一个Toast，跳转到另一个Activity等；
    interface View : BaseView {


    }

    //定义用于同时需要Model和View的时候使用,
    //Presenter层就需要实现该接口，我们可以在该方法中对业务逻辑进行一些处理等。
    interface Presenter : IPresenter<View> {

        fun goodsListPresenter(pageNo:Int,platformType:String,materielId:String)

    }

}

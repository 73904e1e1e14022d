package app.store.home_two.contract

import app.http.callback.ResponseCallback
import app.mvp.fragment.DataListView
import app.mvp.lifecycle.LifecyclePresenter
import app.mvp.presenter.ActivityPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeResult

/**
 *  描述 : 首页的 View / Presenter / Model 接口
 */
interface HomeTwoContract {
    /**
     * 视图层接口
     */
    interface HomeTwoContractView : DataListView{

        /**
         * 获取首页接口返回的数据
         */
        fun showHomeResult(result: StoreHomeResult)
    }
    /**
     * Presenter层接口
     */
    interface HomeTwoContractPresenter : LifecyclePresenter<HomeTwoContractView>{

        /**
         * 加载首页数据
         */
        fun loadHomeInfo(ftype:Int)

        /**
         * 加载商品数据
         */
        fun loadGoodsList(pageNo: Int,platformType:String,materielId:String)


    }
    /**
     * Model层接口
     */
    interface HomeTwoContractModel : ActivityPresenter{

        /**
         * 加载首页数据
         */
        fun requestHomeInfo(ftype:Int ,callback: ResponseCallback<StoreHomeInfo>)

        /**
         * 加载商品数据
         */
        fun requestGoodsList(pageNo: Int,platformType:String ,materielId:String ,callback: ResponseCallback<GoodsListInfo>)
    }
}

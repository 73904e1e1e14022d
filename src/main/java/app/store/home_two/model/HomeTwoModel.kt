/*
 * Sends the two home-screen POST requests through OkGo, and DialogJsonCallback passes the parsed
 * GoodsListInfo or StoreHomeInfo to the ResponseCallback supplied by the caller. Both requests are
 * tagged with the inherited tag, and each call's arguments go in as form params under fixed names.
 */
package app.store.home_two.model

import app.http.callback.DialogJsonCallback
import app.http.callback.ResponseCallback
import app.mvp.presenter.BasePresenter2
import store.api.StoreApi
import app.store.home_two.contract.HomeTwoContract
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.lzy.okgo.OkGo

/**
 *  描述 :  首页的网络请求
 */
 class HomeTwoModel : BasePresenter2(), HomeTwoContract.HomeTwoContractModel{

    override fun requestGoodsList(
        pageNo: Int,
        platformType: String,
        materielId: String,
        callback: ResponseCallback<GoodsListInfo>
    ) {

        // The third DialogJsonCallback argument is pageNo == 1, so it is true only for the first
        // page: pageNo 1 passes true, pageNo 2 passes false.
        OkGo.post<GoodsListInfo>(StoreApi.goodsListUrl)
            .tag(tag)
            .params("pageNo",pageNo)
            .params("platformType",platformType)
            .params("materielId",materielId)
            .execute(DialogJsonCallback(GoodsListInfo::class.java,callback,pageNo == 1))
    }

    override fun requestHomeInfo(ftype: Int, callback: ResponseCallback<StoreHomeInfo> ) {
        // The home request always passes true for that third argument, unlike the goods list,
        // which passes it only for page 1.
        OkGo.post<StoreHomeInfo>(StoreApi.unionIndexUrl)
            .tag(tag)
            .params("ftype",ftype)
            .execute(DialogJsonCallback(StoreHomeInfo::class.java, callback, true)  )

    }

}

package app.store.home_two.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.home_two.presenter.HomeTwoPresenter

/**
 *  商品列表数据回调
 */
class HomeTwoGoodsCallback(val presenter: HomeTwoPresenter): ResponseCallback<GoodsListInfo> {
    override fun onSuccess(result: GoodsListInfo?) {
        // A null result passes null to onDataLoaded; a failed page goes to onLoadFailed.
        presenter.view.onDataLoaded(result?.result)
    }

    override fun onError(error: StatusError?) {
        presenter.view.onLoadFailed(error)
    }
}

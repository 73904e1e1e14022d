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
        // A null result passes null to onDataLoaded. Errors are ignored, so a failed page gives no
        // feedback to the view.
        presenter.view.onDataLoaded(result?.result)
    }

    override fun onError(error: StatusError?) {
    }
}

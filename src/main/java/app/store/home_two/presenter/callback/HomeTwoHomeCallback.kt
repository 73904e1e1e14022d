/*
 * Passes the result of a successful home response to the presenter's view through showHomeResult.
 * A null response, a response whose result is null, or any error produces no call to the view at
 * all.
 */
package app.store.home_two.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.home_two.presenter.HomeTwoPresenter

/**
 *  首页数据回调
 */
class HomeTwoHomeCallback(val presenter: HomeTwoPresenter): ResponseCallback<StoreHomeInfo> {
    override fun onSuccess(result: StoreHomeInfo?) {
        if (result != null){
            val data = result.result
            if (data != null){
                presenter.view.showHomeResult(data)
            }
        }
    }

    override fun onError(error: StatusError?) {

    }
}

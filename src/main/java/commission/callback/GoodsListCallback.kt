/*
 * Receives the goods-list response and hands its result field, or null when the response itself is
 * null, to the presenter's view as loaded data.
 */
package commission.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.commission.presenter.CommissionPresenter
import com.cysarex.dorvotro_module_store.data.GoodsListInfo

class GoodsListCallback(private val presenter: CommissionPresenter) :
    ResponseCallback<GoodsListInfo> {

    override fun onError(e: StatusError?) {

    }

    override fun onSuccess(t: GoodsListInfo?) {
        presenter.view.onDataLoaded(t?.result)

    }



}

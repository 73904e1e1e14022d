/*
 * Feeds goods-list responses to the presenter's view. On success it passes the inner result, which
 * is null when the response itself is null, and errors go to onLoadFailed.
 */
package specialoffer.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.special_offer.presenter.SpecialOfferPresenter

class GoodsListCallback(private val presenter: SpecialOfferPresenter) : ResponseCallback<GoodsListInfo> {

    override fun onSuccess(result: GoodsListInfo?) {
        presenter.view.onDataLoaded(result?.result)
    }

    override fun onError(error: StatusError?) {
        presenter.view.onLoadFailed(error)
    }

}

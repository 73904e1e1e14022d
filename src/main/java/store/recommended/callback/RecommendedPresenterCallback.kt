/*
 * Routes the recommended goods list response to the RecommendedPresenter's view: on success the
 * info's result goes to onDataLoaded, or null when the info itself is null.
 */
package store.recommended.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.GoodsListInfo
import com.cysarex.dorvotro_module_store.recommended.presenter.RecommendedPresenter

/**
 * 推荐列表回调
 */
class RecommendedPresenterCallback(val presenter: RecommendedPresenter)
    : ResponseCallback<GoodsListInfo> {

    override fun onSuccess(info: GoodsListInfo?) {
        // If viewOf returns null, the result is not delivered.
        RecommendedPresenter.viewOf(presenter)?.onDataLoaded(info?.result)
    }

    /**
     * Errors go to the view's list as a failed load.
     */
    override fun onError(e: StatusError?) {
        RecommendedPresenter.viewOf(presenter)?.onLoadFailed(e)
    }
}

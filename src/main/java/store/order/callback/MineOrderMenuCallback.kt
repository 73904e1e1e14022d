/*
 * Forwards the result of an order menu request to the presenter's view: success passes the menu's
 * list to onDataLoaded, and an error goes to onLoadFailed.
 */
package store.order.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.MineOrderMenu
import com.cysarex.dorvotro_module_store.order.presenter.MineOrderPresenter

class MineOrderMenuCallback(val presenter: MineOrderPresenter) : ResponseCallback<MineOrderMenu> {
    override fun onSuccess(info: MineOrderMenu?) {
        // A null info gives onDataLoaded a null list, and if viewOf returns null, the call is
        // skipped.
        MineOrderPresenter.viewOf(presenter)?.onDataLoaded(info?.list)
    }

    override fun onError(e: StatusError?) {
        MineOrderPresenter.viewOf(presenter)?.onLoadFailed(e)
    }
}

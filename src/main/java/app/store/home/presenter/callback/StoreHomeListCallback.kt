/*
 * Forwards a list request's outcome to the presenter's list view: success passes the list supplied
 * at construction, and error passes the error.
 */
package app.store.home.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeMulItem
import com.cysarex.dorvotro_module_store.home.presenter.MainStoreHomePresenter

class StoreHomeListCallback(
  private val presenter: MainStoreHomePresenter,
  private val list: ArrayList<StoreHomeMulItem>
) : ResponseCallback<StoreHomeInfo> {
  override fun onSuccess(info: StoreHomeInfo?) {
    // The response info is not read; only the constructor's list is shown.
    presenter.listView?.onDataLoaded(list)
  }

  override fun onError(e: StatusError?) {
    presenter.listView?.onLoadFailed(e)
  }
}

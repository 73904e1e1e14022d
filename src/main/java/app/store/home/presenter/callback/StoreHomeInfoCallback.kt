/*
 * Turns a loaded store home response into list rows and notifies both views the presenter holds:
 * the list view gets the rows and the home view the info; on error the home view gets the error.
 */
package app.store.home.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.StoreHomeInfo
import com.cysarex.dorvotro_module_store.data.StoreHomeMulItem
import com.cysarex.dorvotro_module_store.home.presenter.MainStoreHomePresenter

class StoreHomeInfoCallback(
  private val presenter: MainStoreHomePresenter) : ResponseCallback<StoreHomeInfo> {

  override fun onSuccess(info: StoreHomeInfo?) {
    val list = arrayListOf<StoreHomeMulItem>()
    // Three rows in fixed order each wrap the same result; if info is null, nothing stores the
    // list, so onDataLoaded receives null.
    list.add(StoreHomeMulItem(StoreHomeMulItem.MEMBER_ITEM_TYPE_NEW_CUSTOMER, info?.result))
    list.add(StoreHomeMulItem(StoreHomeMulItem.MEMBER_ITEM_TYPE_THREE, info?.result))
    list.add(StoreHomeMulItem(StoreHomeMulItem.MEMBER_ITEM_TYPE_BUTIE, info?.result))
    info?.list = list
    presenter.listView?.onDataLoaded(info?.list)
    presenter.homeView?.onHomeDataLoaded(info,null)
  }

  override fun onError(e: StatusError?) {
    presenter.homeView?.onHomeDataLoaded(null,e)
    // The list shows its error view (with retry) in place of the home rows.
    if (e != null) presenter.listView?.onLoadFailed(e)
  }
}

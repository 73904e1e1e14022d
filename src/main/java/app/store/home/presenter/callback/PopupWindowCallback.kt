/*
 * Forwards a home popup-window response to the presenter's views: success goes to the home view,
 * failure to the base view.
 */
package app.store.home.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.HomePopupWindowInfo
import com.cysarex.dorvotro_module_store.home.presenter.MainStoreHomePresenter

class PopupWindowCallback(private val presenter: MainStoreHomePresenter) : ResponseCallback<HomePopupWindowInfo> {
  override fun onSuccess(info: HomePopupWindowInfo?) {
    // Skipped when homeView is null; a null info is passed on as is.
    presenter.homeView?.showPopupWindow(info)
  }

  override fun onError(e: StatusError?) {
    // Skipped when baseView is null.
    presenter.baseView?.showError(e)
  }
}

/*
 * Delivers member info to the presenter's home view along with the isRefresh flag given at
 * construction, and sends failures to its base view.
 */
package app.store.home.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_res.data.MemberInfo
import com.cysarex.dorvotro_module_store.home.presenter.MainStoreHomePresenter

class MemberInfoCallback(
  private val presenter: MainStoreHomePresenter,
  private val isRefresh: Boolean
) : ResponseCallback<MemberInfo> {
  override fun onSuccess(info: MemberInfo?) {
    // When homeView is set, a null info throws here.
    presenter.homeView?.showMemberInfo(info!!, isRefresh)
  }

  override fun onError(e: StatusError?) {
    presenter.baseView?.showError(e)
  }
}

/*
 * Routes the material-child response to the presenter's view: failures go to showError with the
 * StatusError, and successes go to showMaterialChild with the whole info object, which may be
 * null.
 */
package commission.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.commission.presenter.CommissionPresenter
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo

class MaterialChildCallback(private val presenter: CommissionPresenter) :
    ResponseCallback<MaterialChildInfo> {

    override fun onError(e: StatusError?) {
        presenter.view.showError(e)
    }

    override fun onSuccess(t: MaterialChildInfo?) {
        presenter.view.showMaterialChild(t)
    }


}

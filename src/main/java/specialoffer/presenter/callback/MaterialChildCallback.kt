/*
 * Passes the material-info response, even when null, straight to the view's showMaterialChild and
 * hands any error to showError. Unlike GoodsListCallback, it unwraps nothing.
 */
package specialoffer.presenter.callback

import app.http.callback.ResponseCallback
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_store.data.MaterialChildInfo
import com.cysarex.dorvotro_module_store.special_offer.presenter.SpecialOfferPresenter

/**
 * 加载素材列表回调
 */
class MaterialChildCallback(private val presenter: SpecialOfferPresenter) : ResponseCallback<MaterialChildInfo> {

    override fun onSuccess(result: MaterialChildInfo?) {
        presenter.view.showMaterialChild(result)
    }

    override fun onError(error: StatusError?) {
        presenter.view.showError(error)
    }
}

/*
 * Supplies the ISecrectContract model, which declares no members beyond those of BasePresenter2.
 */
package settings.presenter

import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.settings.contract.ISecrectContract

class SecrectModelImpl : BasePresenter2(), ISecrectContract.Model {
}

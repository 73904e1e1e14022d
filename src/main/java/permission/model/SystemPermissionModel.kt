/*
 * An empty model that only combines BasePresenter2 with the contract's Model role.
 */
package permission.model

import app.mvp.presenter.BasePresenter2
import com.cysarex.dorvotro_module_mine.permission.contract.ISystemPermissionContract

class SystemPermissionModel : BasePresenter2(), ISystemPermissionContract.Model {
}

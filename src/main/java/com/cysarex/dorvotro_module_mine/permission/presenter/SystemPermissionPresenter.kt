/*
 * Wires the system-permission screen's presenter to a new SystemPermissionModel, adding nothing
 * beyond what BasePresenter provides.
 */
package com.cysarex.dorvotro_module_mine.permission.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter
import com.cysarex.dorvotro_module_mine.permission.contract.ISystemPermissionContract
import permission.model.SystemPermissionModel

class SystemPermissionPresenter(view: ISystemPermissionContract.View) : BasePresenter<ISystemPermissionContract.Model, ISystemPermissionContract.View>(view), ISystemPermissionContract.Presenter {

    override fun createModel(): ISystemPermissionContract.Model {
        // Returns a fresh SystemPermissionModel on every call.
        return SystemPermissionModel()
    }

}

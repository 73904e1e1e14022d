/*
 * Pairs an Alipay bind-management view with an AlipayBindModelImpl model by overriding the base
 * presenter's createModel hook.
 */
package com.cysarex.dorvotro_module_empower.alipay.presenter

import com.cysarex.lib_mvp.presenter.BasePresenter

import com.cysarex.dorvotro_module_empower.alipay.contract.IAlipayBindManageContract
import empower.alipay.impl.AlipayBindModelImpl

class AlipayBindManagePresenter(view: IAlipayBindManageContract.View)
    : BasePresenter<IAlipayBindManageContract.Model, IAlipayBindManageContract.View>(view), IAlipayBindManageContract.Presenter {
    override fun createModel(): IAlipayBindManageContract.Model {
        // Each call builds a fresh model instance; none is cached here.
        return AlipayBindModelImpl()
    }
}

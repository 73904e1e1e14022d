/*
 * Screen for unbinding Alipay: it gives the base activity its unbind layout and toolbar title, and
 * builds the same presenter type as the bind-management screen, with empty data and view setup
 * hooks.
 */
package com.cysarex.dorvotro_module_empower.alipay.view

import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_empower.R
import com.cysarex.dorvotro_module_empower.alipay.presenter.AlipayBindManagePresenter

import com.cysarex.dorvotro_module_empower.alipay.contract.IAlipayBindManageContract

/**
 *  解绑支付宝
 */
class AlipayUnBindActivity : BaseActivity<IAlipayBindManageContract.Presenter>(),
        IAlipayBindManageContract.View {
    override fun onLayout(): Int {
        return R.layout.empower_activity_alipay_unbind
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.empower_unbind_alipay))

    }

    override fun createPresenter(): IAlipayBindManageContract.Presenter {
        // Reuses AlipayBindManagePresenter with this activity as view, so both Alipay screens
        // share one model type.
        return AlipayBindManagePresenter(this)
    }

    override fun initData() {
    }

    override fun initView() {
    }

}

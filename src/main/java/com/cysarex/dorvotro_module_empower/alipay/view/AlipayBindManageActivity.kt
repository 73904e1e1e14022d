/*
 * Screen for managing a bound Alipay account: it gives the base activity its layout, toolbar title
 * and a presenter built on itself as view, and leaves its data and view setup hooks empty.
 */
package com.cysarex.dorvotro_module_empower.alipay.view

import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_empower.R
import com.cysarex.dorvotro_module_empower.alipay.presenter.AlipayBindManagePresenter

import com.cysarex.dorvotro_module_empower.alipay.contract.IAlipayBindManageContract

/**
 *  绑定己支付宝
 */
class AlipayBindManageActivity : BaseActivity<IAlipayBindManageContract.Presenter>(),
        IAlipayBindManageContract.View {
    override fun onLayout(): Int {
        return R.layout.empower_activity_alipay_manage
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.empower_manage_alipay))
    }

    override fun createPresenter(): IAlipayBindManageContract.Presenter {
        // Passes this activity as the view so the presenter can call back into the screen.
        return AlipayBindManagePresenter(this)
    }

    override fun initData() {
    }

    override fun initView() {
    }


}

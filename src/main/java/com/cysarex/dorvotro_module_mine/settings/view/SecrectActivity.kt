/*
 * Privacy settings screen that handles two taps in onClick: one opens SystemPermissionActivity
 * directly, the other opens a web page through ARouter. initData is empty, so the screen loads
 * nothing on start.
 */
package com.cysarex.dorvotro_module_mine.settings.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.lib_config.RequestBaseUrl
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.permission.view.SystemPermissionActivity
import com.cysarex.dorvotro_module_mine.settings.contract.ISecrectContract
import com.cysarex.dorvotro_module_mine.settings.presenter.SecrectPresenter

class SecrectActivity : BaseActivity<ISecrectContract.Presenter?>(), ISecrectContract.View, View.OnClickListener {
    override fun createPresenter(): ISecrectContract.Presenter {
        return SecrectPresenter(this)
    }

    override fun initData() {}
    override fun onLayout(): Int {
        return R.layout.mine_activity_secrect
    }

    override fun setToolbar() {
        setToolbarTitle("隐私")
    }

    override fun initView() {
        // Both views share this activity as listener, so onClick tells them apart by view id.
        findViewById<LinearLayout>(R.id.ll_stystem_permission).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_secrect_rule).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view or any other id matches no branch and is ignored.
        when (v?.id) {
            R.id.ll_stystem_permission ->
                //系统权限
                startActivity(Intent(this, SystemPermissionActivity::class.java))

            R.id.tv_secrect_rule ->
                //隐私协议
                ARouter.getInstance().build("/WebActivityActivity/WebActivityActivity")
                        .withString("title", "隐私政策")
                        .withString("url", RequestBaseUrl.AGREEMENT + "5")
                        .navigation()
        }
    }
}

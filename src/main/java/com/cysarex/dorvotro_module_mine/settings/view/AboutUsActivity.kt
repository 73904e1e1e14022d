package com.cysarex.dorvotro_module_mine.settings.view

import android.view.View
import app.mine.listener.ServiceCallDialogBinder
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AboutAppInfo
import com.cysarex.dorvotro_module_mine.settings.contract.IAboutUsContract
import com.cysarex.dorvotro_module_mine.settings.presenter.AboutUsPresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.github.mrz.dialog.AndDialog
import kotlinx.android.synthetic.main.mine_activity_about_us.*

/**
 * 关于我们: the app's info from the server; the service phone is called after a confirmation
 * (ServiceCallDialogBinder).
 */
class AboutUsActivity : BaseActivity<IAboutUsContract.Presenter>(), IAboutUsContract.View, View.OnClickListener {

    // Stays "" until the server answers; while empty, tapping the phone does nothing.
    var servicePhone: String = ""

    override fun createPresenter(): IAboutUsContract.Presenter = AboutUsPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_about_us

    override fun setToolbar() {
        setToolbarTitle("关于我们")
    }

    override fun initView() {
        tv_phone.setOnClickListener(this)
    }

    override fun initData() {
        // The about info is requested again each time initData runs.
        presenter.requestAboutApp()
    }

    override fun showAboutApp(aboutAppInfo: AboutAppInfo) {
        tv_content.text = aboutAppInfo.result?.content
        // A missing result or phone leaves "", which keeps the call dialog closed.
        servicePhone = aboutAppInfo.result?.servicePhone ?: ""
        tv_phone.text = servicePhone
    }

    override fun onClick(v: View?) {
        // The dialog opens only once a service number is known.
        if (v?.id == R.id.tv_phone && servicePhone.isNotEmpty()) {
            AndDialog.a(this).c().a(R.layout.res_common_dialog_1).a(ServiceCallDialogBinder(this)).a().i()
        }
    }
}

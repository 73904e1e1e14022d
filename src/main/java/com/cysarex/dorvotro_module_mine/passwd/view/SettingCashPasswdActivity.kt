package com.cysarex.dorvotro_module_mine.passwd.view

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.mine.passwd.contract.ISettingCashPasswdContract
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.passwd.presenter.SettingCashPasswdPresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import app.session.UserSession
import kotlinx.android.synthetic.main.mine_activity_setting_cash_passwd.*
import passwd.watcher.SetCashPasswdWatcher

/**
 * 设置交易密码, step 1: an SMS code to the member's phone, checked, then step 2 takes the password.
 * Route extra "type" (1 from the pay password dialog's "forgot password") goes with the code
 * request as its key.
 */
@Route(path = "/SettingCashPasswdActivity/SettingCashPasswdActivity")
class SettingCashPasswdActivity : BaseActivity<ISettingCashPasswdContract.Presenter>(), ISettingCashPasswdContract.View {

    /**
     * This is 0 unless the route passes "type"; a value of 1 retitles the screen as a reset.
     */
    @Autowired(name = "type")
    @JvmField
    var type: Int = 0

    /**
     * The phone is read from the session on each access, and it is empty when the member has none;
     * that empty value is also what gets sent.
     */
    private val mobile: String
        get() = UserSession.getUserInfo().mobile ?: ""

    override fun onLayout(): Int = R.layout.mine_activity_setting_cash_passwd

    override fun setToolbar() {
        setToolbarTitle(if (type == 1) "重置交易密码" else "设置交易密码")
    }

    override fun createPresenter(): ISettingCashPasswdContract.Presenter = SettingCashPasswdPresenter(this)

    override fun initView() {
        tv_phone.text = mobile
        // The button starts disabled, and the code watcher is what may enable it.
        btn_submit.isEnabled = false
        edt_code.addTextChangedListener(SetCashPasswdWatcher(this))
        // Each tap asks the server for a new code.
        tv_get_code.setOnClickListener { presenter.savePasswd(mobile, type) }
        btn_submit.setOnClickListener { presenter.verifyPasswd(edt_code.text.toString(), mobile) }
    }

    override fun initData() {
    }

    override fun showPasswdSet(info: BaseInfo?) {
        showToast(info?.message)
    }

    /** Step 2 answers the screen that opened this one. */
    override fun showPasswdChecked(info: BaseInfo?) {
        // FLAG_ACTIVITY_FORWARD_RESULT passes this screen's result request on to step 2, and the
        // finish() that follows lets step 2 answer the opener directly.
        startActivity(Intent(this, SettingCashPasswdStep2Activity::class.java)
            .putExtra("code", edt_code.text.toString()).putExtra("mobile", mobile)
            .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        finish()
    }

    override fun showPasswdReset(info: BaseInfo?) {
    }
}

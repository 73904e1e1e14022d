package com.cysarex.dorvotro_module_mine.passwd.view

import android.app.Activity
import com.app.mine.passwd.contract.ISettingCashPasswdContract
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.passwd.presenter.SettingCashPasswdPresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import kotlinx.android.synthetic.main.mine_activity_setting_cash_passwd_step2.*
import passwd.watcher.CashPasswdConfirmWatcher
import passwd.watcher.CashPasswdStep2Watcher

/**
 * 设置交易密码, step 2: the six-digit password (edt_cash_passwd) and its repetition
 * (edt_enter_cash_passwd) go with step 1's checked code (extras "code", "mobile"); the server
 * refuses a password that is not six digits or does not match its repetition.
 */
class SettingCashPasswdStep2Activity : BaseActivity<ISettingCashPasswdContract.Presenter>(), ISettingCashPasswdContract.View {

    override fun onLayout(): Int = R.layout.mine_activity_setting_cash_passwd_step2

    override fun setToolbar() {
        setToolbarTitle("设置交易密码")
    }

    override fun createPresenter(): ISettingCashPasswdContract.Presenter = SettingCashPasswdPresenter(this)

    override fun initView() {
        // The button starts disabled, and the two watchers decide when it may be pressed.
        btn_submit.isEnabled = false
        edt_cash_passwd.addTextChangedListener(CashPasswdStep2Watcher(this))
        edt_enter_cash_passwd.addTextChangedListener(CashPasswdConfirmWatcher(this))
        btn_submit.setOnClickListener {
            // A missing "code" or "mobile" extra is sent as an empty string.
            presenter.updatePasswd(edt_cash_passwd.text.toString(), edt_enter_cash_passwd.text.toString(),
                intent.getStringExtra("code") ?: "", intent.getStringExtra("mobile") ?: "")
        }
    }

    override fun initData() {
    }

    /**
     * Step 2 only sets the password; the replies to the code request and the code check belong to
     * step 1.
     */
    override fun showPasswdSet(info: BaseInfo?) {
    }

    override fun showPasswdChecked(info: BaseInfo?) {
    }

    /** The opener (the withdrawal) reloads on RESULT_OK. */
    override fun showPasswdReset(info: BaseInfo?) {
        showToast(info?.message)
        setResult(Activity.RESULT_OK)
        finish()
    }
}

/*
 * Lets the user enter a phone number and SMS code and bind them to the account identified by the
 * routed token. Edits to either field restyle the submit button, and taps are checked locally
 * before anything reaches the presenter. Presenter callbacks drive the rest: onGetCode starts the
 * countdown, onWechatBind returns RESULT_OK and finishes, and onWriteInvited opens the invite
 * screen. Whatever result the invite screen returns closes this one too. The token must be
 * injected before any click, since both presenter calls send it.
 */
package com.cysarex.dorvotro_module_login.login.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import app.widget.countdown.VerifyCodeTimer as CodeTimer
import app.image.KeyboardUtils
import app.widget.util.StatusBarHeightUtils as StatusBarHelper
import com.cysarex.dorvotro_module_login.R
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo
import app.login.module.mvp.contract.LoginPhoneContract as ILoginPhoneContract
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter

import com.blankj.utilcode.util.RegexUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.login_activity_login_wechat.*

class WechatLoginActivity : BaseActivity<ILoginPhoneContract.Presenter>(), ILoginPhoneContract.View,
    TextWatcher, View.OnClickListener {
    /**
     * 验证码
     * */
    private var mCodeTimer: CodeTimer? = null
    // The presenter receives this activity as its view, so its results arrive through the
    // callbacks below.
    override fun createPresenter(): ILoginPhoneContract.Presenter = LoginPhonePresenter(this)

    override fun onLayout(): Int = R.layout.login_activity_login_wechat

    /**
     * 获取验证码
     * */
    private var isGetCode = false//是否获取了验证码

    // Filled from the "token" intent extra by the injector class; it stays empty if no extra was
    // passed.
    @JvmField
    @Autowired(name = "token")
    var token: String = ""
    // The timer is created once and reused by later requests, and the keyboard moves to the code
    // field.
    override fun onGetCode(info: BaseInfo?) {
        showToast(info?.message)
        if (mCodeTimer == null) {
            mCodeTimer = CodeTimer(tv_get_code)
            mCodeTimer!!.setFinishStyle("重新获取", R.color.res_color_333)
            mCodeTimer!!.setTickStyle("", R.color.res_color_999)
        }
        isGetCode = true
        KeyboardUtils.showKeyboard(edt_code)
        mCodeTimer!!.start()
    }

    // Both fields share this watcher, so the submit image is highlighted only while the trimmed
    // phone and code are both non-empty.
    override fun afterTextChanged(editable: Editable?) {
        if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode())) {
            mIvsubmit.setImageResource(R.mipmap.login_ic_sunmit_selector)
        } else {
            mIvsubmit.setImageResource(R.mipmap.login_ic_sunmit_normal)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun initView() {
        edt_phone.addTextChangedListener(this)
        edt_code.addTextChangedListener(this)
        tv_get_code.setOnClickListener(this)
        mIvsubmit.setOnClickListener(this)
        // Sizes the spacer to the status bar height, because setToolbar draws the layout under the
        // status bar.
        iv_statusHeight.layoutParams.height = StatusBarHelper.getStatusBarHeight(this)
        iv_back.setOnClickListener(this)
    }

    // The request code and result are ignored, so any return from the invite screen (started with
    // request code 1) closes this screen.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        returnResultOnBack = true
        onBackPressed()
    }

    override fun initData() {
        KeyboardUtils.showKeyboard(edt_phone)
    }

    // Input is trimmed, so a field holding only spaces counts as empty.
    fun getPhone(): String = edt_phone.text.toString().trim()

    fun getCode(): String = edt_code.text.toString().trim()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                when {
                    getPhone().isEmpty() -> showToast(getString(R.string.login_please_input_phone_number))
                    // The phone checks run in order: an empty field gets its own message before
                    // the format is tested.
                    !RegexUtils.isMobileExact(getPhone()) -> showToast(getString(R.string.login_please_input_right_phone))
                    else -> {
                        tv_get_code.isEnabled = !isGetCode
                        presenter.getCode(getPhone(), 7, token)
                    }
                }
            }
            R.id.mIvsubmit -> when {
                getPhone().isEmpty() -> showToast(getString(R.string.login_please_input_phone_number))
                !RegexUtils.isMobileExact(getPhone()) -> showToast(getString(R.string.login_please_input_right_phone))
                getCode().isEmpty() -> showToast(getString(R.string.login_please_phone_code))
                // Only a code of exactly four characters passes: "123" and "12345" are both
                // rejected, while "1234" is sent.
                getCode().length > 4 || getCode().length < 4 -> showToast(getString(R.string.login_please_input_right_number_code))
                else -> presenter.thridBindPhone(getPhone(), token, getCode(), 0)
            }
            R.id.iv_back -> onBackPressed()
            else -> {

            }
        }
    }

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // The light-status-bar flag needs API 23, so older devices skip it and keep the
        // translucent bar set just above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onWriteInvited() {
        val intent = Intent()
        intent.setClass(this, WriteInvitedNumberActivity::class.java)
        startActivityForResult(intent, 1)
    }

    override fun onLogin(info: LoginInfo?) {
    }

    override fun onInvitedCallback(invitedCodeInfo: InvitedCodeInfo?, statusError: StatusError?) {

    }

    override fun onThridtLogin(data: LoginInfo?, tag: Int, statusError: StatusError?) {

    }

    // Success and error are handled separately, so if both are non-null the screen finishes and
    // the error toast is still shown.
    override fun onWechatBind(baseInfo: LoginInfo?, statusError: StatusError?) {
        if (baseInfo != null) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
        if (statusError != null) {
            showToast(statusError.errText)
        }
    }

}

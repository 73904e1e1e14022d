/*
 * Binds a phone number to a third-party login: the user enters a phone number and a 4-digit SMS
 * code, and the activity sends them to the presenter with the `token` and `loginType` that
 * ARouter's `@Autowired` fills from the extras. Both text fields share one `TextWatcher`, which
 * swaps the submit icon once both fields are non-empty. Clicks check the input locally before any
 * presenter call. The presenter then calls back here: `onGetCode` starts the resend countdown, and
 * `onWechatBind` or `onLogin` sets `RESULT_OK` and finishes.
 */
package com.cysarex.dorvotro_module_login.login.view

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
import app.widget.util.StatusBarHeightUtils
import com.cysarex.dorvotro_module_login.R
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo
import app.login.module.mvp.contract.LoginPhoneContract as ILoginPhoneContract
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter
import com.blankj.utilcode.util.RegexUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.login_activity_login_thrid.*

class ThridLoginActivity : BaseActivity<ILoginPhoneContract.Presenter>(),
    ILoginPhoneContract.View, TextWatcher,View.OnClickListener {
    companion object {
        /**
         * Extras key for `loginType`; callers must put the value under this exact key for the
         * injection to find it.
         */
        const val loginTypeKey = "LOGIN_TYPE"
    }

    private var isGetCode: Boolean = false
    // Created on the first successful code request and reused after that, so repeat requests
    // restart the same countdown.
    private var codeTimer: CodeTimer? = null
    @Autowired(name = loginTypeKey)
    @JvmField
    var loginType: Int = 0

    // With `clickInterval`, throttles code requests: a click at 0 ms sends, one at 600 ms is
    // ignored, and one at 1200 ms sends again.
    private var preClickSendMessageTime = 0L
    private val clickInterval = 1000
    @Autowired(name = "token")
    @JvmField
    var token: String = ""

    // Runs after the presenter has sent the code. It shows the server message, moves focus to the
    // code field and starts the countdown on the get-code button.
    override fun onGetCode(info: BaseInfo?) {
        showToast(info?.message)
        if (null == codeTimer) {
            codeTimer = CodeTimer(tv_get_code)
            codeTimer!!.setFinishStyle("重新获取", R.color.res_color_333)
            codeTimer!!.setTickStyle("", R.color.res_color_999)
        }
        isGetCode = true
        KeyboardUtils.showKeyboard(edt_code)
        codeTimer?.start()
    }

    override fun afterTextChanged(s: Editable?) {
        // Reads both trimmed fields on every edit to either one, so a field holding only spaces
        // still counts as empty.
        val isNext = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)
        mIvsubmit.setImageResource(if (isNext) R.mipmap.login_ic_sunmit_selector else R.mipmap.login_ic_sunmit_normal)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    // Any result from the invite screen comes back through `onActivityResult` below.
    override fun onWriteInvited() {
        val intent = Intent()
        intent.setClass(this, WriteInvitedNumberActivity::class.java)
        startActivityForResult(intent,0x01)
    }

    // Goes back no matter what the request code or result code is, after setting
    // `returnResultOnBack`.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        returnResultOnBack = true
        onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                if (phone.isEmpty()) {
                    showToast(getString(R.string.login_please_input_phone_number))
                    return
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast(getString(R.string.login_please_input_right_phone))
                    return
                }
                // Only a valid phone number reaches this point. The timestamp is updated before
                // the call, so a request that fails still blocks clicks for the next second.
                if (System.currentTimeMillis() - preClickSendMessageTime > clickInterval) {
                    preClickSendMessageTime = System.currentTimeMillis()
                    //获取验证码
                    presenter.getCode(phone, 7, token)
                }
            }
            R.id.mIvsubmit -> {
                if (phone.isEmpty()) {
                    showToast(getString(R.string.login_please_input_phone_number))
                    return
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showToast(getString(R.string.login_please_input_right_phone))
                    return
                }

                if (code.isEmpty()) {
                    showToast(getString(R.string.login_please_phone_code))
                    return
                }
                // Accepts exactly 4 characters after trimming: "123" and "12345" both get the
                // toast. Only the length is checked, not whether the characters are digits.
                if (code.length > 4 || code.length < 4) {
                    showToast(getString(R.string.login_please_input_right_number_code))
                    return
                }

                // Runs only after all four checks pass. The result comes back through a presenter
                // callback, not as a return value.
                presenter.thridBindPhone(phone, token, code, loginType)
            }
            R.id.iv_back->{
                onBackPressed()
            }
        }
    }

    override fun initData() {
        KeyboardUtils.showKeyboard(edt_phone)
    }

    override fun initView() {
        edt_phone.addTextChangedListener(this)
        edt_code.addTextChangedListener(this)
        tv_get_code.setOnClickListener(this)
        mIvsubmit.setOnClickListener(this)
        // Sizes the spacer view to the status bar height, because `setToolbar` draws the layout
        // under a translucent status bar.
        iv_statusHeight.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        iv_back.setOnClickListener(this)
    }

    override fun onLayout(): Int {
        return R.layout.login_activity_login_thrid
    }

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // Light status-bar icons need API 23 (M) or later. On older versions only the translucent
        // setting applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    // These getters read the views on each access and are not cached, so they always reflect the
    // current text.
    val code: String
        get() = edt_code.text.toString().trim()
    val phone: String
        get() = edt_phone.text.toString().trim()

    override fun createPresenter(): ILoginPhoneContract.Presenter {
        return LoginPhonePresenter(this)
    }

    override fun onLogin(info: LoginInfo?) {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onThridtLogin(info: LoginInfo?, code: Int, error: StatusError?) {
    }

    // The two checks are independent: if the presenter passes both `info` and `error`, the
    // activity finishes with `RESULT_OK` and still shows the error toast.
    override fun onWechatBind(info: LoginInfo?, error: StatusError?) {
        if (info != null) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        if (error != null) {
            showToast(error.errText)
        }
    }

    override fun onInvitedCallback(info: InvitedCodeInfo?, error: StatusError?) {

    }
}

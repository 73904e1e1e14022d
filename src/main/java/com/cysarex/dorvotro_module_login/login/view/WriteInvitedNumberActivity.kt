package com.cysarex.dorvotro_module_login.login.view

import android.content.Intent
import android.os.Build
import android.view.View
import app.image.KeyboardUtils
import app.login.module.mvp.contract.LoginPhoneContract as ILoginPhoneContract
import app.widget.util.StatusBarHeightUtils
import com.cysarex.dorvotro_module_login.R
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.login_activity_write_invited_number.*

/**
 * Shown after a first login (the server's type 0): asks for the invitation code and sends it with
 * LoginPhonePresenter.writeInvitedCode. A code the server accepts closes the screen with RESULT_OK,
 * which the login screens take as a finished login; a refused code shows the server's message, and
 * backing out returns RESULT_CANCELED.
 */
class WriteInvitedNumberActivity : BaseActivity<ILoginPhoneContract.Presenter>(),
    ILoginPhoneContract.View, View.OnClickListener {

    override fun createPresenter(): ILoginPhoneContract.Presenter = LoginPhonePresenter(this)

    override fun onLayout(): Int = R.layout.login_activity_write_invited_number

    override fun setToolbar() {
        // Makes the status bar translucent with no colour, so the layout draws beneath it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M) onward, so older versions keep
        // their default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    override fun initView() {
        // The layout draws under the status bar, so this spacer sized to the bar keeps content
        // clear of it. Its height is 0 when the size is unknown.
        iv_statusHeight.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
    }

    override fun initData() {
        // Opens the keyboard on the code field as soon as the screen starts.
        KeyboardUtils.showKeyboard(edt_invited_code)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.tv_submit -> {
                // The code is trimmed, so a code of only spaces counts as empty and is never sent.
                val code = edt_invited_code.text.toString().trim()
                if (code.isEmpty()) {
                    showToast(getString(R.string.login_please_input_invited_code))
                    return
                }
                presenter.writeInvitedCode(code)
            }
        }
    }

    override fun onInvitedCallback(info: InvitedCodeInfo?, e: StatusError?) {
        // info and e are handled separately. A non-null info finishes the screen with RESULT_OK.
        // An error only shows a toast and leaves the screen open for another try.
        if (info != null) {
            setResult(RESULT_OK, Intent())
            finish()
        }
        e?.run { showToast(errText) }
    }

    // This screen uses only onInvitedCallback from the shared login contract. The other callbacks
    // do nothing here.
    override fun onLogin(info: LoginInfo?) {
    }

    override fun onThridtLogin(info: LoginInfo?, tag: Int, e: StatusError?) {
    }

    override fun onWechatBind(info: LoginInfo?, e: StatusError?) {
    }

    override fun onGetCode(info: BaseInfo?) {
    }

    override fun onWriteInvited() {
    }
}

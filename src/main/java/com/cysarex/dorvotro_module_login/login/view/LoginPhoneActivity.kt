/*
 * Phone-number login screen that signs in with an SMS code, with WeChat and Douyin sign-in as
 * alternatives. initView registers this activity as the click listener and text watcher. Clicks
 * validate the input and call the presenter, which answers through the View callbacks such as
 * onGetCode, onLogin, onThridtLogin and onWriteInvited. The third-party and invite screens are
 * started for result with request code 1. Their RESULT_OK, like onLogin, ends in
 * onDealLoginSuccedEvent, which restores a screen stack or posts a login event and then finishes.
 * The area reported to onLocation is sent with both phone and Douyin logins.
 */
package com.cysarex.dorvotro_module_login.login.view

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.lib_common.App
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_map.MapManage
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.event.LoginStateEvent
import app.share2.ShareInitializer
import app.widget.countdown.VerifyCodeTimer as CodeTimer
import app.image.KeyboardUtils
import app.widget.util.StatusBarHeightUtils
import com.cysarex.dorvotro_module_login.R
import com.cysarex.dorvotro_module_login.info.DouyinDataInfo
import com.cysarex.dorvotro_module_login.info.InvitedCodeInfo
import com.cysarex.dorvotro_module_login.info.LoginInfo
import com.cysarex.dorvotro_module_login.info.ThridLoginInfo
import com.cysarex.dorvotro_module_login.login.contract.DouyinLoginControl
import app.login.module.mvp.contract.LoginPhoneContract as ILoginPhoneContract
import com.cysarex.dorvotro_module_login.login.presenter.LoginPhonePresenter
import app.login.view.helper.PrivacyPolicySpan
import app.login.view.helper.ShareLoginListener
import app.login.view.helper.UserAgreementSpan
import app.login.view.helper.initData as InitDataAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.blankj.utilcode.util.RegexUtils
import com.jaeger.library.StatusBarUtil
import kotlin.jvm.JvmField
import kotlinx.android.synthetic.main.login_activity_login_phone.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@Route(path = "/LoginActivity/LoginActivity")
class LoginPhoneActivity : BaseActivity<ILoginPhoneContract.Presenter>(), ILoginPhoneContract.View,
    View.OnClickListener, TextWatcher, MapManage.OnLocationCallback,
    DouyinLoginControl.OnDouyinLoginListener {
    private var mCodeTimer: CodeTimer? = null
    /**
     * Time of the last code request that reached the presenter, in epoch milliseconds. It starts
     * at 0, so the first tap always passes the debounce check in onClick.
     */
    private var preClickSendMessageTime: Long = 0
    var locationJob: Job? = null
    @JvmField
    @Autowired(name = "pre_class_name")
    var preOpenLoginClassName = "" // 提前时需要开启的Activity——>用户操作而需要登录,登录后需要开启的activity
    var currentLocationArea = "" // 定位地区
    var changeIPClickCount = 0 // 改变IP计数器
    /**
     * Debounce window in milliseconds for the get-code button.
     */
    private var preClickSendMessageTimeFlag = 1000
    private var isGetCode = false // 是否获取了验证码

    override fun createPresenter(): ILoginPhoneContract.Presenter {
        return LoginPhonePresenter(this)
    }

    /**
     * Starts MainActivity and then the requested screen as one stack, so the requested screen is
     * on top and back returns to main. The activity's own launch intent is reused for the target,
     * so its extras travel with it. NEW_TASK is set because the start goes through the application
     * context rather than an activity.
     */
    private fun onResumePreActivity() {
        val intent: Intent = getIntent()
        val mainIntent = Intent()
        mainIntent.setClassName(
            this,
            "com.cysarex.dorvotro_module_main.view.MainActivity"
        )
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.setClassName(this, preOpenLoginClassName)
        App.getApp().startActivities(arrayOf(mainIntent, intent))
    }

    /**
     * Shared end point of every successful login path. With no target class it only broadcasts
     * LoginStateEvent(1) for other screens to react to. In both cases this screen closes.
     */
    fun onDealLoginSuccedEvent() {
        if (!TextUtils.isEmpty(preOpenLoginClassName)) {
            onResumePreActivity()
        } else {
            EventBus.getDefault().post(LoginStateEvent(1))
        }
        finish()
    }

    override fun initData() {
        // The job is kept so onReleaseReasource can cancel it when the screen is torn down.
        locationJob = GlobalScope.launch {
            InitDataAction(this@LoginPhoneActivity)
        }
        DouyinLoginControl.getInstance().initConfig()
    }

    override fun onLayout(): Int {
        return R.layout.login_activity_login_phone
    }

    override fun initView() {
        tv_get_code.setOnClickListener(this)
        mIvWechatLogin.setOnClickListener(this)
        mIvDouyinLogin.setOnClickListener(this)
        mTvChangeIP.setOnClickListener(this)
        mIvBack.setOnClickListener(this)
        iv_submit.setOnClickListener(this)
        edt_phone.addTextChangedListener(this)
        edt_code.addTextChangedListener(this)
        tv_rules.setHighlightColor(ContextCompat.getColor(context, android.R.color.transparent)) //设置点击后的颜色为透明
        tv_rules.text = getRulesText()
        tv_rules.movementMethod =
            LinkMovementMethod.getInstance() //开始响应点击事件
        // Sizes the spacer view to the status bar height so content sits below the translucent bar
        // that setToolbar sets up.
        val lp = mIvStatusHeight.layoutParams
        lp.height = StatusBarHeightUtils.getStatusBarHeight(this)
    }

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // Light-status-bar icons exist only from API 23. Older devices get just the translucent
        // bar from the call above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            val vis =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = vis
        }
    }

    override fun onReleaseReasource() {
        super.onReleaseReasource()
        locationJob?.cancel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mIvBack -> { //返回
                onBackPressed()
            }
            R.id.tv_get_code -> { //获取验证码
                if (getPhone().isEmpty()) {
                    showToast(getString(R.string.login_please_input_phone_number))
                    return
                }
                if (!RegexUtils.isMobileExact(getPhone())) {
                    showToast(getString(R.string.login_please_input_right_phone))
                    return
                }
                // Debounce example: a tap at t=0 sends a request, a tap at t=600 is dropped, and a
                // tap at t=1200 sends again. The timestamp changes only when a request is sent.
                if (System.currentTimeMillis() - preClickSendMessageTime > preClickSendMessageTimeFlag) {
                    preClickSendMessageTime = System.currentTimeMillis()
                    presenter.getCode(getPhone(), 1)
                }
            }
            // The checks run in a fixed order and stop at the first failure: the phone is present,
            // the phone matches the mobile pattern, the code is present, the code is exactly 4
            // characters, and the terms box is ticked. Only then is the presenter called, with an
            // empty third argument and the last known area.
            R.id.iv_submit -> { //手机号登陆
                if (getPhone().isEmpty()) {
                    showToast(getString(R.string.login_please_input_phone_number))
                    return
                }
                if (!RegexUtils.isMobileExact(getPhone())) {
                    showToast(getString(R.string.login_please_input_right_phone))
                    return
                }
                if (getCode().isEmpty()) {
                    showToast(getString(R.string.login_please_phone_code))
                    return
                }
                if (getCode().length > 4 || getCode().length < 4) {
                    showToast(getString(R.string.login_please_input_right_number_code))
                    return
                }
                if (!cb.isChecked) {
                    showToast(getString(R.string.login_please_check_rule))
                    return
                }
                presenter.loginPhone(getPhone(), getCode(), "", currentLocationArea)
            }
            // Both social logins need the terms checkbox ticked, just as the phone login does.
            R.id.mIvWechatLogin, R.id.mIvDouyinLogin -> {
                if (!cb.isChecked) {
                    showToast(getString(R.string.login_please_check_rule))
                    return
                }
                if (v?.id == R.id.mIvWechatLogin) { //微信登陆
                    val mShareInitializer = ShareInitializer.newRequest(this)
                    mShareInitializer.setPlatform(SHARE_MEDIA.WEIXIN)
                        .setAuth(true).setListener(
                            ShareLoginListener(
                                this@LoginPhoneActivity
                            )
                        ).execute()
                } else if (v?.id == R.id.mIvDouyinLogin) { //抖音登陆
                    DouyinLoginControl.getInstance().pullLogin(
                        this, this
                    )
                }
            }
            R.id.mTvChangeIP -> {
            }
        }
    }

    /**
     * The countdown timer is built once on the first successful code request and then reused, so
     * later requests only restart it. Focus and the keyboard move to the code field so the user
     * can type the code straight away.
     */
    override fun onGetCode(info: BaseInfo?) {
        showToast(info?.message)
        if (mCodeTimer == null) {
            mCodeTimer = CodeTimer(findViewById<TextView>(R.id.tv_get_code))
            mCodeTimer?.run {
                setFinishStyle(
                    "重新获取",
                    R.color.res_color_333
                )
                setTickStyle("", R.color.res_color_999)
            }
        }
        isGetCode = true
        KeyboardUtils.showKeyboard(edt_code)
        mCodeTimer?.start()
    }

    override fun onLogin(info: LoginInfo?) {
        onDealLoginSuccedEvent()
    }

    /**
     * A non-empty token opens the third-party completion screen for result, passing the token and
     * login type. Any error is shown on its own, so a token and an error toast can both happen in
     * one call.
     */
    override fun onThridtLogin(info: LoginInfo?, loginType: Int, statusError: StatusError?) {
        if (!TextUtils.isEmpty(info?.result?.token)) {
            val thirdLoginIntent = Intent(context, ThridLoginActivity::class.java)
            thirdLoginIntent.putExtra("token", info?.result?.token)
            startActivityForResult(thirdLoginIntent.putExtra("LOGIN_TYPE", loginType), 1)
        }
        statusError?.run {
            showToast(errText)
        }
    }

    override fun onWechatBind(baseInfo: LoginInfo?, statusError: StatusError?) {
    }

    /**
     * Uses the same request code 1 as the third-party screen. onActivityResult therefore treats
     * RESULT_OK from either screen as a finished login.
     */
    override fun onWriteInvited() {
        val writeIntent = Intent()
        writeIntent.setClass(this, WriteInvitedNumberActivity::class.java)
        startActivityForResult(writeIntent, 1)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) onDealLoginSuccedEvent()
    }

    fun getCode(): String {
        return edt_code.text.toString().trim()
    }

    fun getPhone(): String {
        return edt_phone.text.toString().trim()
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Both input fields share this watcher. The submit image switches to its active look only
     * while both trimmed values are non-empty.
     */
    override fun afterTextChanged(p0: Editable?) {
        val isHasCorrectText = !TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode())
        iv_submit.setImageResource(if (isHasCorrectText) R.mipmap.login_ic_sunmit_selector else R.mipmap.login_ic_sunmit_normal)
    }

    override fun onInvitedCallback(invitedCodeInfo: InvitedCodeInfo?, statusError: StatusError?) {
    }

    /**
     * String templates turn null parts into the text "null". For example, ("A", null, "C") gives
     * "A,null,C".
     */
    override fun onLocation(province: String?, city: String?, district: String?) {
        currentLocationArea = "$province,$city,$district"
    }

    /**
     * Only a successful Douyin authorization goes on to the presenter, wrapped with the current
     * area. A failed result is dropped here.
     */
    override fun onLoginResult(result: String, succeed: Boolean) {
        if (succeed) {
            val load = ThridLoginInfo(
                1,
                douyinDataInfo = DouyinDataInfo(result), area = currentLocationArea
            )
            presenter.thridLogin(load)
        }
    }

    /**
     * The span offsets are tied to the exact character counts of these literals. The prefix is 10
     * characters, so the first bracketed title covers 10 to 21. "和\n" takes 21 and 22, and the
     * second bracketed title runs from 23 to the end at 29. Editing any literal means the offsets
     * must be recomputed.
     */
    fun getRulesText(): SpannableString? {
        //准备要点击的前景色span
        var content = "注册/登录即代表同意"
        content += "《星辰汇用户隐私政策》"
        content += "和\n"
        content += "《用户协议》"
        val spanStr = SpannableString(content)
        val privacyPolicySpan = PrivacyPolicySpan()
        val userAgreementSpan = UserAgreementSpan()
        val spanStrLength = spanStr.length
        spanStr.setSpan(privacyPolicySpan, 10, 10 + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7B5C")),
            10,
            10 + 11,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            userAgreementSpan,
            23,
            spanStrLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanStr.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF7B5C")),
            23,
            spanStrLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanStr
    }

}

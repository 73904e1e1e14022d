package com.cysarex.module_wallet.withdrawals.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo
import com.cysarex.module_wallet.withdrawals.presenter.WithdrawalsPresenter
import com.umeng.socialize.bean.SHARE_MEDIA
import wallet.withdrawals.contract.IWithdrawalsContract
import app.share2.ShareInitializer
import app.pay.auth.AuthCallbacks
import app.wallet.password.ActionDialogHolder
import app.wallet.password.MoneyInputWatcher
import app.wallet.password.PayPasswordDialog as InputPWDDialog
import app.wallet.password.WithdrawAuthListener
import app.wallet.password.WithdrawalShareListener
import app.image.PriceUtils
import kotlinx.android.synthetic.main.wallet_activity_withdrawals.*
import org.json.JSONException
import org.json.JSONObject

/**
 * 余额提现: an amount typed by the member (agent balance management opens it), checked against the
 * balance with the fee, then the cash password, then the request.
 */
@Route(path = "/WithdrawalsActivity/WithdrawalsActivity")
class WithdrawalsActivity : BaseActivity<IWithdrawalsContract.IWithdrawalsPresenter>(),
    IWithdrawalsContract.IWithdrawalsView, View.OnClickListener, InputPWDDialog.Callback {

    /** 可提现余额 as shown, two decimals. */
    var withdrawableBalance = "0.00"

    /**
     * The raw balance from the page reply; the balance check uses this, not the formatted string.
     */
    private var balance = 0.0

    /** 提现手续费费率, a fraction, charged on top of the amount. */
    var serviceCharge = 0.0

    /** 提现方式 1微信 2支付宝 */
    private var withdrawType = 1
    /**
     * 0 means not done; each flag is refreshed whenever the page reloads.
     */
    private var payPasswordSet = 0
    private var realNameAuth = 0
    private var wechatAuth = 0
    private var alipayAuth = 0

    /** The real-name and cash password screens return with it; the page is then reloaded. */
    val cashPasswordRequestCode = 112

    private var pwdDialog: InputPWDDialog? = null

    fun getPresenter(): IWithdrawalsContract.IWithdrawalsPresenter = presenter

    override fun onLayout(): Int = R.layout.wallet_activity_withdrawals

    override fun setToolbar() {
        setToolbarTitle("余额提现")
    }

    override fun createPresenter(): IWithdrawalsContract.IWithdrawalsPresenter = WithdrawalsPresenter(this)

    override fun initView() {
        edt_money.addTextChangedListener(MoneyInputWatcher(this))
        rl_wx.setOnClickListener(this)
        rl_alipay.setOnClickListener(this)
        btn_withdraw.setOnClickListener(this)
    }

    override fun initData() {
        presenter.loadWithdrawDetail()
    }

    private fun showActionDialog(message: String, btnText: String, action: Int) {
        AndDialog.a(this).c().a(R.layout.res_common_dialog_2)
            .a(ActionDialogHolder(this, message, btnText, action)).a().i()
    }

    /**
     * The typed amount must be above zero and, with the fee added, within the balance; then real
     * name, cash password and the chosen account's binding are asked for, one at a time.
     */
    private fun checkAndWithdraw() {
        // Empty or non-numeric text counts as 0 and is turned down just below.
        val money = edt_money.text.toString().toDoubleOrNull() ?: 0.0
        if (money <= 0.0) {
            showToast("请输入提现金额")
            return
        }
        // Example: at a fee of 0.01, an amount of 100 needs a balance of at least 101.
        if (money * (1 + serviceCharge) > balance) {
            showToast("当前余额不足~")
            return
        }
        // The checks stop at the first missing step, so only one prompt shows. The action number
        // picks the step to open: 2 real name, 3 password, 0 WeChat, 1 Alipay.
        if (realNameAuth == 0) {
            showActionDialog("为了您账户安全，提现前请先实名~", "去实名", 2)
            return
        }
        if (payPasswordSet == 0) {
            showActionDialog("你还未设置交易密码，请前往设置~", "去设置", 3)
            return
        }
        if (withdrawType == 1 && wechatAuth == 0) {
            showActionDialog("你还未授权绑定微信，请前往绑定~", "去授权", 0)
            return
        }
        if (withdrawType == 2 && alipayAuth == 0) {
            showActionDialog("你还未授权绑定支付宝，请前往绑定~", "去授权", 1)
            return
        }
        // A new dialog each time; the field keeps the latest one so that onReady and
        // onPasswordInput reach it.
        pwdDialog = InputPWDDialog.newInstance()
        pwdDialog?.setListener(this)
        pwdDialog?.show(supportFragmentManager, "InputPWD")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_wx -> selectType(1)
            R.id.rl_alipay -> selectType(2)
            R.id.btn_withdraw -> checkAndWithdraw()
        }
    }

    private fun selectType(type: Int) {
        withdrawType = type
        // Only the chosen method's mark is selected.
        iv_Wechat_check.isSelected = type == 1
        iv_Alipy_check.isSelected = type == 2
    }

    override fun onReady() {
        // Reads the field again when the dialog is ready; text that is not a number shows as 0.
        pwdDialog?.setPrice(edt_money.text.toString().toDoubleOrNull() ?: 0.0)
    }

    /** The amount goes as typed, a String, with the chosen type and the password. */
    override fun onPasswordInput(password: String?) {
        pwdDialog?.dismiss()
        presenter.submitWithdraw(withdrawType, password!!, edt_money.text.toString())
    }

    fun wxAuth() {
        ShareInitializer.newRequest(this).setPlatform(SHARE_MEDIA.WEIXIN).setAuth(true)
            .setListener(WithdrawalShareListener(this)).execute()
    }

    fun realNameAuth() {
        // Opened with cashPasswordRequestCode, so a return with RESULT_OK reloads the page.
        ARouter.getInstance().build("/RealNameAticty/RealNameAticty").navigation(this, cashPasswordRequestCode)
    }

    override fun showWithdrawalsPage(info: WithdrawalsPageInfo) {
        balance = info.result.money
        serviceCharge = info.result.serviceCharge
        realNameAuth = info.result.authRealName
        payPasswordSet = info.result.settingPayPassword
        wechatAuth = info.result.authWeixin
        alipayAuth = info.result.authAliPay
        withdrawableBalance = PriceUtils.formatPriceTwoDecimals(balance)
        // The balance line is left alone while an amount is typed.
        if (edt_money.text.isEmpty()) {
            tv_my_price.text = "可提现余额：￥$withdrawableBalance"
        }
        // Puts the marks back after a reload; the chosen method is kept.
        selectType(withdrawType)
    }

    /** A status other than 1, an empty authInfo or broken JSON end in a toast. */
    override fun showSignResult(sign: String) {
        try {
            val json = JSONObject(sign)
            // result.authInfo is read only when status is 1; result is itself a JSON string and is
            // parsed a second time.
            val authInfo = if (json.optInt("status", -1) == 1)
                JSONObject(json.optString("result", "")).optString("authInfo", "") else ""
            if (TextUtils.isEmpty(authInfo)) {
                showToast("授权失败")
                return
            }
            AuthCallbacks(WithdrawAuthListener(this)).authorize(authInfo, this)
        } catch (e: JSONException) {
            showToast("授权出错")
        }
    }

    override fun showBindResult(info: BaseInfo) {
        showToast(info.message)
        // Reloads the page so the new auth flags count for the next attempt.
        presenter.loadWithdrawDetail()
    }

    /** The form closes, so going back cannot send the same withdrawal again. */
    override fun showWithdrawSuccess(info: WithdrawSuccessInfo) {
        // The whole result goes as a Serializable extra under "content".
        startActivity(Intent(this, WithdrawSuccessActivity::class.java).putExtra("content", info.result))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, or a return without RESULT_OK, go to the default handling.
        if (requestCode == cashPasswordRequestCode && resultCode == Activity.RESULT_OK) {
            presenter.loadWithdrawDetail()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}

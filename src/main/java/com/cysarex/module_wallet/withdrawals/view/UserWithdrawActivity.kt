/*
 * Runs the user withdrawal screen. It loads the account's withdrawal page from the presenter and
 * shows the balance, the fee rate, the bind status of each method and the amount choices. The
 * withdraw button is gated behind a chain of checks before the pay password is asked for. State
 * fields such as balance, withdrawalTimes and the auth flags start at defaults, and each server
 * result passed to showWithdrawalsPage overwrites them. The chosen amount lives in mAdapter, and
 * the chosen pay method lives in the two check icons plus withdrawType. Entering the password
 * calls submitWithdraw, and showWithdrawSuccess then opens the success screen and finishes this
 * one. Bind results and an OK return with REQUEST_BIND both reload the page data.
 */
package com.cysarex.module_wallet.withdrawals.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.module_wallet.R
import com.cysarex.module_wallet.data.WithdrawSuccessInfo
import com.cysarex.module_wallet.data.WithdrawalsPageInfo
import wallet.withdrawals.contract.IUserWithdrawContract
import com.cysarex.module_wallet.withdrawals.presenter.UserWithdrawPresenter
import com.cysarex.module_wallet.withdrawals.view.adapter.UserWithdrawAdapter
import com.umeng.socialize.bean.SHARE_MEDIA
import app.share2.ShareInitializer
import app.pay.auth.AuthCallbacks
import app.wallet.password.PayPasswordDialog as InputPWDDialog
import app.wallet.password.ShareAuthListener
import app.wallet.password.ShowNoticeDialogHolder
import app.wallet.password.UserWithdrawAuthListener
import app.wallet.password.UserWithdrawItemClickListener
import app.wallet.password.WarningDialogHolder
import app.image.PriceUtils
import kotlinx.android.synthetic.main.wallet_activity_user_withdraw.*
import org.json.JSONException
import org.json.JSONObject

/**
 *  @description:用户提现
 */
@Route(path = "/UserWithdrawActivity/UserWithdrawActivity")
class UserWithdrawActivity : BaseActivity<IUserWithdrawContract.Presenter>()
    , IUserWithdrawContract.View, View.OnClickListener, InputPWDDialog.Callback {

    /**
     * 当前余额
     */
    private var balance = 0.0

    /**
     * 提现方式 1微信 2支付宝
     */
    private var withdrawType = 1

    /**
     * 是否设置支付密码
     */
    private var payPasswordSet = 0

    /**
     * 是否完成实名
     */
    private var realNameAuth = 0


    /**
     * 微信是否授权
     */
    private var wechatAuth = 0

    /**
     * 支付宝是否授权
     */
    private var alipayAuth = 0

    //今日提现次数是否已用完，1为已用完
    private var withdrawalTimes = 1
    //单日可提现次数
    var withdrawalTimesByDays = 0


    /**
     * 是否新用户
     */
    var newPeople = 1

    /**
     * 提现手续费费率
     */
    var serviceCharge = 0.0

    /**
     * 输入密码框
     */
    private var pwdDialog: InputPWDDialog? = null

    /**
     * Created in initView. onReady, checkAndWithdraw and onPasswordInput read its selection with
     * !!, so they need initView to have run first.
     */
    var mAdapter: UserWithdrawAdapter? = null


    companion object {
        /**
         * Request code matched in onActivityResult. An OK result with this code reloads the page
         * so that any new bind status shows.
         */
        const val REQUEST_BIND = 111
    }

    override fun onReady() {
        // Dialog callback that passes the adapter's selectedMoney at that moment to the dialog for
        // display.
        pwdDialog?.setPrice(mAdapter?.selectedMoney!!)
    }


    /**
     * 显示密码输入框
     */
    private fun showInputPwd() {
        // Looks up a dialog already attached under this tag so it is reused. Only a newly built
        // dialog gets this activity set as its listener.
        pwdDialog =
            supportFragmentManager.findFragmentByTag("InputPWD") as InputPWDDialog?
        if (pwdDialog == null) {
            pwdDialog =
                InputPWDDialog.newInstance()
            pwdDialog?.setListener(this)
        }
        // Uses the same tag as the lookup above, which keeps the reuse check working.
        pwdDialog?.show(
            supportFragmentManager,
            "InputPWD"
        )
    }

    /**
     *
     * @param message String 提示内容
     * @param btnText String 按钮文字
     * @param actionType Int 按钮动作类型
     */
    private fun showCheckDialog(
        message: String, btnText: String,
        actionType: Int
    ) {
        // Builds a warning dialog from the shared layout. The callers pass actionType 0 with the
        // WeChat bind message, 1 with Alipay bind, 2 with real name, 3 with pay password and 4
        // with the daily limit.
        AndDialog.a(this)
            .c()
            .a(R.layout.res_common_dialog_2)
            .a(
                WarningDialogHolder(
                    this,
                    message,
                    btnText,
                    actionType
                )
            )
            .a()
            .i()
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. The order is zero balance,
     * no pay method, no amount, amount over balance, daily limit, real name, pay password, then
     * bind of the chosen method. The password dialog opens only when all of them pass. Example:
     * balance 5.0 with selectedMoney 10.0 gets past the first three and stops at the fourth with a
     * toast.
     */
    private fun checkAndWithdraw() {
        if (balance == 0.0) {
            showToast("当前余额不足~")
            return
        }
        if (!iv_Wechat_check.isSelected && !iv_Alipy_check.isSelected) {
            showToast("请选择提现方式")
            return
        }
        // A selectedMoney of 0.0 is treated as no amount picked.
        if (mAdapter?.selectedMoney!! == 0.0) {
            showToast("请选择提现金额")
            return
        }
        if (balance < mAdapter?.selectedMoney!!) {
            showToast("当前余额不足~")
            return
        }
        // The value 1 means today's withdrawals are used up, not that one is left. The server
        // value in showWithdrawalsPage overwrites the initial 1.
        if (withdrawalTimes == 1) {
            showCheckDialog(
                "今日提现次数已用完，明日再来~", "我知道了",
                4
            )
            return
        }

        // The real-name and pay-password flags use 0 for not done; any other value passes.
        if (realNameAuth == 0) {
            showCheckDialog(
                "为了您账户安全，提现前请先实名~",
                "去实名", 2
            )
            return
        }

        if (payPasswordSet == 0) {
            showCheckDialog(
                "你还未设置交易密码，请前往设置~",
                "去设置", 3
            )
            return
        }

        // The same bind check runs on selection in onClick, but selection can also come from
        // showWithdrawalsPage, so it is checked again here.
        if (iv_Wechat_check.isSelected && wechatAuth == 0) {
            showCheckDialog(
                "你还未授权绑定微信，请前往绑定~",
                "去授权", 0
            )
            return
        }

        if (iv_Alipy_check.isSelected && alipayAuth == 0) {
            showCheckDialog(
                "你还未授权绑定支付宝，请前往绑定~",
                "去授权", 1
            )
            return
        }

        showInputPwd()
    }


    /**
     * Tapping a pay method whose auth flag is 0 only shows the bind dialog and leaves the current
     * selection as it was. Otherwise the tap selects that method, clears the other one, and sets
     * withdrawType to 1 for WeChat or 2 for Alipay.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rl_wx -> {
                if (wechatAuth == 0) {
                    showCheckDialog(
                        "你还未授权绑定微信，请前往绑定~",
                        "去授权", 0
                    )
                    return
                }
                iv_Wechat_check.isSelected = true
                iv_Alipy_check.isSelected = false
                withdrawType = 1
            }
            R.id.rl_alipay -> {
                if (alipayAuth == 0) {
                    showCheckDialog(
                        "你还未授权绑定支付宝，请前往绑定~",
                        "去授权", 1
                    )
                    return
                }
                iv_Wechat_check.isSelected = false
                iv_Alipy_check.isSelected = true
                withdrawType = 2
            }
            R.id.btn_withdraw -> {
                checkAndWithdraw()
            }
            // The help item opens a notice dialog in the same shared layout as the warning
            // dialogs.
            R.id.mTvHelp -> {
                AndDialog.a(this)
                    .c()
                    .a(R.layout.res_common_dialog_2)
                    .a(
                        ShowNoticeDialogHolder(
                            this
                        )
                    )
                    .a()
                    .i()
            }
        }
    }


    override fun initData() {
        // Results arrive in showWithdrawalsPage.
        presenter.loadWithdrawDetail()
    }


    override fun initView() {
        // Shows the amount choices in a three-column grid. The adapter starts empty and is filled
        // by showWithdrawalsPage.
        mRcv.layoutManager = GridLayoutManager(this, 3)
        mAdapter = UserWithdrawAdapter(mutableListOf())
        mRcv.adapter = mAdapter
        rl_wx.setOnClickListener(this)
        rl_alipay.setOnClickListener(this)
        btn_withdraw.setOnClickListener(this)
        mTvHelp.setOnClickListener(this)

        mAdapter?.onItemClickListener =
            UserWithdrawItemClickListener(this)
    }

    override fun onLayout(): Int {
        return R.layout.wallet_activity_user_withdraw
    }

    override fun setToolbar() {
        setToolbarTitle("提现")
    }

    /**
     * Starts a WeChat authorization request through ShareInitializer with auth turned on.
     * ShareAuthListener receives the outcome along with this activity.
     */
    fun wxAuth() {
        ShareInitializer.newRequest(this)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setAuth(true).setListener(
                ShareAuthListener(
                    this
                )
            ).execute()
    }

    /**
     * Closes the dialog before submitting. The request uses the adapter's selectedId, the
     * withdrawType from the last pay-method tap (1 if none) and the entered password, all read
     * with !!.
     */
    override fun onPasswordInput(password: String?) {
        pwdDialog?.dismiss()
        presenter.submitWithdraw(
            mAdapter?.selectedId!!,
            withdrawType,
            password!!
        )
    }

    override fun createPresenter(): IUserWithdrawContract.Presenter {
        return UserWithdrawPresenter(
            this
        )
    }


    override fun showBindResult(info: BaseInfo) {
        // Shows the server message, then reloads so the auth flags and status labels reflect the
        // bind.
        showToast(info.message)
        presenter.loadWithdrawDetail()
    }


    /**
     * Overwrites every state field from the result, so the next checkAndWithdraw uses the latest
     * server values.
     */
    override fun showWithdrawalsPage(info: WithdrawalsPageInfo) {
        //设置余额
        balance = info.result.money
        withdrawalTimes = info.result.withdrawalTimes
        withdrawalTimesByDays = info.result.withdrawalTimesByDays
        serviceCharge = info.result.serviceCharge
        realNameAuth = info.result.authRealName
        payPasswordSet = info.result.settingPayPassword
        wechatAuth = info.result.authWeixin
        alipayAuth = info.result.authAliPay
        newPeople = info.result.newPeople

        // serviceCharge is a rate, and multiplying by 100 gives the percent shown. For example,
        // 0.006 becomes 0.6 before formatting.
        mTvBalance.text = "可提现余额" +
                " ${PriceUtils.formatPriceWithSymbol(
                    info.result.money
                )}，" +
                "提现手续费费率${PriceUtils.formatPrice(
                    info.result.serviceCharge * 100
                )}%"

        tv_Wechat_status.text =
            if (info.result.authWeixin == 1) "已授权" else
                "未授权"
        // WeChat is preselected only when it is authorized and Alipay is not already selected, so
        // a reload keeps an earlier Alipay choice. Alipay is never preselected here, and
        // withdrawType is left unchanged.
        iv_Wechat_check.isSelected =
            info.result.authWeixin == 1 && !iv_Alipy_check.isSelected
        tv_Alipy_status.text =
            if (info.result.authAliPay == 1) "已授权" else
                "未授权"
        // Replacing the list selects nothing by itself. The first amount is selected only when
        // newPeople is 1 and the list is not empty.
        mAdapter?.setNewData(info.result.withdrawalMoneySettingList)
        if (info.result.newPeople == 1) {
            //新用户默认选中第一个
            if (!info.result.withdrawalMoneySettingList.isEmpty()) {
                mAdapter?.select(0)
            }
        }
    }

    override fun showWithdrawSuccess(info: WithdrawSuccessInfo) {
        // Passes info.result as the content extra, then finishes so that back does not return to
        // this form.
        startActivity(
            Intent(this, WithdrawSuccessActivity::class.java).putExtra(
                "content",
                (info.result)
            )
        )
        finish()
    }

    /**
     * Expects JSON with a status and a result, where result is itself a JSON string holding
     * authInfo. Only status 1 with a non-empty authInfo starts authorization through
     * AuthCallbacks, which reports to UserWithdrawAuthListener. Any other status, or an empty
     * authInfo, shows a failure toast.
     */
    override fun showSignResult(jsonStr: String) {
        try {
            val json = JSONObject(jsonStr)
            val status = json.optInt("status", -1)
            val message = json.optString("message", "")
            if (status == 1) {
                val result = json.optString("result", "")
                // A missing or empty result yields an empty string here. JSONObject rejects that
                // with JSONException, so it ends in the catch with an error toast.
                val res = JSONObject(result)
                val authInfo = res.optString("authInfo", "")
                if (TextUtils.isEmpty(authInfo)) {
                    showToast("授权失败")
                    return
                }
                val callback = AuthCallbacks(
                    UserWithdrawAuthListener(
                        this
                    )
                )
                callback.authorize(authInfo, this)
            } else {
                showToast("授权失败")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showToast("授权出错")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code or result is handed to the base class.
        if (requestCode == REQUEST_BIND && resultCode == Activity.RESULT_OK) {
            presenter.loadWithdrawDetail()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}

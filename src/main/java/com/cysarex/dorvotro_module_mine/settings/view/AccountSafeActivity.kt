package com.cysarex.dorvotro_module_mine.settings.view

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.mine.listener.AccountSafeAuthListener
import app.mine.listener.ThirdPartyLoginListener
import app.pay.auth.AuthCallbacks
import app.share2.ShareInitializer
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.MemberBindInfo
import com.cysarex.dorvotro_module_mine.phone.view.UnBindPhoneMangaeStep1Activity
import com.cysarex.dorvotro_module_mine.settings.contract.IAccountSafeContract
import com.cysarex.dorvotro_module_mine.settings.presenter.AccountSafePresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.android.synthetic.main.mine_activity_account_safe.*
import org.json.JSONException
import org.json.JSONObject

/**
 * 账号与安全: the bound phone (tapped: change it) and the WeChat and Alipay accounts (tapped: bind
 * one that is not bound, through the sign-in of that platform; manage one that is bound).
 */
class AccountSafeActivity : BaseActivity<IAccountSafeContract.Presenter>(), IAccountSafeContract.View,
    View.OnClickListener {

    /**
     * Null until member info arrives; manage passes it on as the "phone" extra even while null.
     */
    private var mPhone: String? = null
    private var bindInfo: MemberBindInfo? = null

    fun getPresenter(): IAccountSafeContract.Presenter = presenter

    override fun createPresenter(): IAccountSafeContract.Presenter = AccountSafePresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_account_safe

    override fun setToolbar() {
        setToolbarTitle("账号与安全")
    }

    override fun initView() {
        for (item in arrayOf(tv_phone, tv_wechat, tv_alipay)) {
            item.setOnClickListener(this)
        }
    }

    override fun initData() {
        presenter.loadMemberInfo()
        presenter.loadMemberBindInfo()
    }

    override fun onClick(v: View?) {
        // Before bind info loads this is null, so both taps go to binding, not managing.
        val bound = bindInfo?.result
        when (v?.id) {
            R.id.tv_phone -> startActivityForResult(Intent(this, UnBindPhoneMangaeStep1Activity::class.java), REQUEST_CHANGE)
            // Only authWeixin == 1 counts as bound; any other value, null included, starts the
            // WeChat sign-in.
            R.id.tv_wechat -> if (bound?.authWeixin == 1) manage(UnBindThirdActivity.TYPE_WECHAT) else
                ShareInitializer.newRequest(this).setPlatform(SHARE_MEDIA.WEIXIN).setAuth(true)
                    .setListener(ThirdPartyLoginListener(this)).execute()
            R.id.tv_alipay -> if (bound?.authAliPay == 1) manage(UnBindThirdActivity.TYPE_ALIPAY) else presenter.requestAlipaySign()
        }
    }

    private fun manage(type: Int) {
        // type picks the account to manage; phone is the member's bound number.
        startActivityForResult(Intent(this, UnBindThirdActivity::class.java).putExtra("type", type)
            .putExtra("phone", mPhone), REQUEST_CHANGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Phone change and account management share REQUEST_CHANGE; RESULT_OK from either reloads
        // member and bind info.
        if (requestCode == REQUEST_CHANGE && resultCode == Activity.RESULT_OK) {
            initData()
        }
    }

    override fun showMemberInfo(memberInfo: MemberInfo) {
        mPhone = memberInfo.result?.member?.mobile
        tv_phone.text = "手机号  $mPhone"
    }

    override fun showMemberBindInfo(memberBindInfo: MemberBindInfo) {
        bindInfo = memberBindInfo
        tv_wechat.text = "微信  " + (if (memberBindInfo.result?.authWeixin == 1) "已绑定" else "未绑定")
        tv_alipay.text = "支付宝  " + (if (memberBindInfo.result?.authAliPay == 1) "已绑定" else "未绑定")
    }

    /** The sign's "authInfo" starts the Alipay authorisation; no authInfo ends in a toast. */
    override fun showAlipaySign(sign: String) {
        try {
            val json = JSONObject(sign)
            // The sign must be JSON with status 1 whose "result" is itself a JSON string holding
            // "authInfo". Any other status gives an empty authInfo and the 授权失败 toast.
            val authInfo = if (json.optInt("status", -1) == 1) JSONObject(json.optString("result", "")).optString("authInfo", "") else ""
            if (TextUtils.isEmpty(authInfo)) {
                showToast("授权失败")
                return
            }
            AuthCallbacks(AccountSafeAuthListener(this)).authorize(authInfo, this)
        } catch (e: JSONException) {
            showToast("授权出错")
        }
    }

    override fun showBindResult(baseInfo: BaseInfo) {
        showToast(baseInfo.message)
        // After a bind only the bind info reloads; the member info stays as shown.
        presenter.loadMemberBindInfo()
    }

    companion object {
        /**
         * Shared by the phone-change and account-management screens.
         */
        const val REQUEST_CHANGE = 0x0011
    }
}

/*
 * Drives the screen that unbinds a WeChat or Alipay account after an SMS check. setToolbar reads
 * the "type" extra into unBindType and sets the title, and initView reads the "phone" extra and
 * wires the clicks. The label on mTvThird is built from unBindType, so it matches the intent only
 * if setToolbar runs before initView. Tapping that label shows the unbind form and asks the
 * presenter for a code. The presenter answers through showSmsResult, which starts the countdown,
 * and through showUnbindResult, which closes the screen with RESULT_OK.
 */
package com.cysarex.dorvotro_module_mine.settings.view

import android.app.Activity
import android.view.View
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import app.widget.countdown.VerifyCodeTimer as CodeTimer
import app.mine.listener.UnbindDialogConvertListener
import app.mine.listener.VerifyCodeWatcher
import app.image.KeyboardUtils
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.settings.contract.IUnBindThirdContract
import com.cysarex.dorvotro_module_mine.settings.presenter.UnBindThirdPresenter
import kotlinx.android.synthetic.main.mine_activity_un_bind_third.*

class UnBindThirdActivity : BaseActivity<IUnBindThirdContract.Presenter>(),
    IUnBindThirdContract.View, View.OnClickListener {

    companion object {
        //微信
        const val TYPE_WECHAT = 3

        //支付宝
        const val TYPE_ALIPAY = 4
    }


    // Set from the "phone" extra in initView and may be null if that extra is missing; both
    // sendSmsCode calls pass it as it stands.
    var mPhone: String? = ""

    // Any value other than TYPE_WECHAT is treated as Alipay in the title and the label.
    var unBindType = TYPE_WECHAT

    // Created on the first SMS result and then reused for every later one.
    private var mCodeTimer: CodeTimer? = null

    private var isGetCode = false

    // Submit only opens this confirmation dialog, built from the shared wallet layout and
    // UnbindDialogConvertListener; the presenter is not called directly here.
    private fun showCheckDialog() {
        AndDialog.a(this)
                .c()
                .a(com.cysarex.module_wallet.R.layout.res_common_dialog_1)
                .a(UnbindDialogConvertListener(this))
                .a()
                .i()
    }

    override fun showUnbindResult(info: BaseInfo) {
        showToast(info.message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_submit -> {
                showCheckDialog()
            }
            R.id.mTvThird -> {
                mTvThird.visibility = View.GONE
                ll_un_bind.visibility = View.VISIBLE
                // The first request passes unBindType (3 or 4), while the resend below always
                // passes 2.
                presenter.sendSmsCode(mPhone, unBindType)
            }
            R.id.tv_message_code -> {
                presenter.sendSmsCode(mPhone, 2)
            }
        }
    }

    override fun initView() {
        mPhone = intent.getStringExtra("phone")
        mTvThird.text = if (unBindType == TYPE_WECHAT) "解绑微信" else "解绑支付宝"
        mTvThird.setOnClickListener(this)
        mTvPhoneHint.text = getString(R.string.mine_message_send_to_phone, mPhone)

        // Submit starts disabled; the watcher added next gets the text changes of edt_code.
        btn_submit.isEnabled = false
        edt_code.addTextChangedListener(VerifyCodeWatcher(this))

        btn_submit.setOnClickListener(this)
        tv_message_code.setOnClickListener(this)
    }

    override fun setToolbar() {
        unBindType = intent.getIntExtra("type", TYPE_WECHAT)
        setToolbarTitle(if (unBindType == TYPE_WECHAT) "管理微信" else "管理支付宝")
    }

    override fun showSmsResult(info: BaseInfo) {
        showToast(info.message)

        // Created lazily so that repeated sends share one timer and style it only once.
        if (mCodeTimer == null) {
            mCodeTimer = CodeTimer(tv_message_code)
            mCodeTimer!!.setFinishStyle("重新获取", R.color.white)
            mCodeTimer!!.setTickStyle("", R.color.res_color_ccc)
        }
        isGetCode = true
        KeyboardUtils.showKeyboard(edt_code)
        mCodeTimer!!.start()
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_un_bind_third
    }

    override fun createPresenter(): IUnBindThirdContract.Presenter {
        return UnBindThirdPresenter(this)
    }

    override fun initData() {}

}

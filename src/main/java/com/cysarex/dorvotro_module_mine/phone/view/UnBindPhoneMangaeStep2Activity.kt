package com.cysarex.dorvotro_module_mine.phone.view

import android.app.Activity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.phone.presenter.UnBindPhoneMangaePresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import kotlinx.android.synthetic.main.mine_activity_un_bind_phone_step2.*
import unbind.phone.contract.UnBindPhoneContract
import unbind.phone.listener.CodeSubmitListener
import unbind.phone.listener.CodeTextWatcher
import unbind.phone.listener.ResendCodeListener

/**
 * 更换手机号, step 2: the code sent to "mobile" binds that phone to the member.
 */
class UnBindPhoneMangaeStep2Activity : BaseActivity<UnBindPhoneContract.Presenter>(), UnBindPhoneContract.View2 {

    /**
     * Stays "" until initView reads the "mobile" extra.
     */
    var mobile: String = ""

    override fun createPresenter(): UnBindPhoneContract.Presenter = UnBindPhoneMangaePresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_un_bind_phone_step2

    override fun setToolbar() {
        setToolbarTitle("更换手机号")
    }

    override fun initView() {
        // A missing extra becomes "", so code reading mobile never sees null.
        mobile = intent.getStringExtra("mobile") ?: ""
        // Submit starts disabled; CodeTextWatcher watches the code field from here on.
        btn_submit.isEnabled = false
        edt_code.addTextChangedListener(CodeTextWatcher(this))
        btn_submit.setOnClickListener(CodeSubmitListener(this))
        tv_message_code.setOnClickListener(ResendCodeListener(this))
    }

    override fun initData() {}

    /**
     * A check result needs no handling on this screen.
     */
    override fun onCheckSuccess(info: BaseInfo) {}

    override fun onSendCodeSuccess(info: BaseInfo) {
        showToast(info.message)
    }

    override fun onVerifySuccess(info: BaseInfo) {
        showToast(info.message)
        // RESULT_OK tells the calling screen that the phone changed before this one closes.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /**
         * Gives the listeners, which live outside this class, the screen's presenter.
         */
        fun getPresenter(activity: UnBindPhoneMangaeStep2Activity): UnBindPhoneContract.Presenter = activity.presenter
    }
}

package com.cysarex.dorvotro_module_mine.phone.view

import android.content.Intent
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.phone.presenter.UnBindPhoneMangaePresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import kotlinx.android.synthetic.main.mine_activity_un_bind_phone_step1.*
import unbind.phone.contract.UnBindPhoneContract
import unbind.phone.listener.PhoneSubmitListener
import unbind.phone.listener.PhoneTextWatcher

/**
 * 更换手机号, step 1: the new phone, once the server accepts it, is sent a code and step 2 opens
 * (its result goes to the screen that opened this one).
 */
class UnBindPhoneMangaeStep1Activity : BaseActivity<UnBindPhoneContract.Presenter>(), UnBindPhoneContract.View2 {

    override fun createPresenter(): UnBindPhoneContract.Presenter = UnBindPhoneMangaePresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_un_bind_phone_step1

    override fun setToolbar() {
        setToolbarTitle("更换手机号")
    }

    override fun initView() {
        // The button starts disabled, and the phone watcher may enable it.
        btn_submit.isEnabled = false
        edt_phone.addTextChangedListener(PhoneTextWatcher(this))
        btn_submit.setOnClickListener(PhoneSubmitListener(this))
    }

    override fun initData() {}

    override fun onCheckSuccess(info: BaseInfo) {
        // The phone is trimmed here, just as it is when passed to step 2, so both steps use the
        // same number.
        presenter.requestCode(edt_phone.text.toString().trim(), 2)
    }

    override fun onSendCodeSuccess(info: BaseInfo) {
        showToast(info.message)
        // FLAG_ACTIVITY_FORWARD_RESULT makes step 2 answer the opener, and the finish() that
        // follows drops this step from the stack.
        startActivity(Intent(this, UnBindPhoneMangaeStep2Activity::class.java)
            .putExtra("mobile", edt_phone.text.toString().trim()).addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT))
        finish()
    }

    override fun onVerifySuccess(info: BaseInfo) {}

    companion object {
        /**
         * These let the listeners and the watcher reach this screen's toast and presenter.
         */
        fun showMessage(activity: UnBindPhoneMangaeStep1Activity, message: String) = activity.showToast(message)

        fun getPresenter(activity: UnBindPhoneMangaeStep1Activity): UnBindPhoneContract.Presenter = activity.presenter
    }
}

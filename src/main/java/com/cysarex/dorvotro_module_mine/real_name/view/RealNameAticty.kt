package com.cysarex.dorvotro_module_mine.real_name.view

import android.app.Activity
import app.db.dao.DBManage
import app.mine.realname.listener.RealNameDialogBinder
import app.mine.realname.listener.RealNameVerifyListener
import app.mine.realname.listener.SubmitClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.security.realidentity.RPVerify
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.AliyunTokenInfo
import com.cysarex.dorvotro_module_mine.info.RealNameOrderInfo
import com.cysarex.dorvotro_module_mine.real_name.presenter.RealNameAuthenticationPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.github.mrz.dialog.AndDialog
import kotlinx.android.synthetic.main.mine_activity_real_name.*
import realname.contract.RealNameContract

/**
 * 实名认证: name and ID number are confirmed in a dialog, then the order, the identity check
 * (RPVerify) and the server's record follow; a recorded identity closes the screen with RESULT_OK.
 */
@Route(path = "/RealNameAticty/RealNameAticty")
class RealNameAticty : BaseActivity<RealNameAuthenticationPresenter>(), RealNameContract.View {

    companion object {
        /**
         * Lets the listeners outside this class reach the screen's presenter.
         */
        fun getPresenter(activity: RealNameAticty): RealNameAuthenticationPresenter = activity.presenter
    }

    override fun createPresenter(): RealNameAuthenticationPresenter = RealNameAuthenticationPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_real_name

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_real_name_title))
    }

    override fun initView() {
        tv_real_name_submit.setOnClickListener(SubmitClickListener(this))
    }

    override fun initData() {
    }

    /**
     * Read when called, so each step sends whatever the field holds at that moment.
     */
    fun realName(): String = edt_real_name.text.toString()

    fun idCardNumber(): String = edt_id_card.text.toString()

    /** The verification fee stored with the member. */
    fun ruleValue(): Float = DBManage.getInstant().userInfo?.authCost ?: 0f

    /** Shows the confirmation dialog (RealNameDialogBinder). */
    fun onSubmit() {
        AndDialog.a(this)
            .c()
            .a(R.layout.mine_dialog_real_name)
            .a(RealNameDialogBinder(this))
            .a()
            .i()
    }

    override fun onOrderCreated(order: RealNameOrderInfo?) {
        // The order's contents are not used; its arrival only starts the token request with the
        // current field values.
        presenter.submitIdentity(realName(), idCardNumber())
    }

    override fun onAliyunTokenLoaded(info: AliyunTokenInfo?, error: StatusError?) {
        // A token starts RPVerify with info.result; without one the error is shown and the flow
        // stops.
        if (info != null) {
            RPVerify.start(this, info.result, RealNameVerifyListener(this))
        } else {
            showError2(error)
        }
    }

    override fun onAuthFailed(info: BaseInfo?, error: StatusError?) {
        // Any answer shows its message and closes with RESULT_OK; only a missing answer keeps the
        // screen open with the error.
        if (info != null) {
            showToast(info.message)
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            showError2(error)
        }
    }
}

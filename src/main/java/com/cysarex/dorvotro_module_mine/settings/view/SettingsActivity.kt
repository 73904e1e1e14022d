package com.cysarex.dorvotro_module_mine.settings.view

import android.app.Activity
import android.content.Intent
import android.view.View
import app.mine.listener.NoopIntCallbackA
import app.mine.listener.NoopIntCallbackB
import app.mine.listener.SettingsActionListener
import app.mine.listener.SettingsRefreshListener
import app.mine.listener.cleanCacheFiles
import app.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.settings.contract.ISettingsContract
import com.cysarex.dorvotro_module_mine.settings.presenter.SettingsPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.lib_res.data.MemberInfo
import com.github.mrz.dialog.AndDialog
import kotlinx.android.synthetic.main.mine_activity_settings.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 设置: the member ("content", as the mine tab sends it, then reloaded), the member's info, account
 * safety, privacy and about screens, clearing the cache and logout (each confirmed in a dialog).
 */
@Route(path = "/SettingsActivity/SettingsActivity")
class SettingsActivity : BaseActivity<ISettingsContract.Presenter>(), ISettingsContract.View, View.OnClickListener {

    /**
     * Null until the "content" extra or the server supplies a member; passed on to the member info
     * screen.
     */
    var member: MemberInfo.ResultBean.MemberBean? = null

    fun getPresenter(): ISettingsContract.Presenter = presenter

    override fun createPresenter(): ISettingsContract.Presenter = SettingsPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_settings

    override fun setToolbar() {
        setToolbarTitle("设置")
    }

    override fun initView() {
        for (item in arrayOf(ll_member_info, tv_about_us, tv_clean_cache, tv_logout)) {
            item.setOnClickListener(this)
        }
        tv_secrect.setOnClickListener(this)
        tv_account_safe.setOnClickListener(this)
    }

    override fun initData() {
        // The nullable cast accepts a missing extra; the passed member shows at once, then the
        // server's reply replaces it.
        showMember(intent.getSerializableExtra("content") as MemberInfo.ResultBean.MemberBean?)
        presenter.requestMemberInfo()
    }

    private fun showMember(bean: MemberInfo.ResultBean.MemberBean?) {
        member = bean
        tv_nickname.text = bean?.nickname
        tv_phone.text = bean?.mobile
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // REQUEST_MEMBER_INFO lets a RESULT_OK from that screen reload the member.
            R.id.ll_member_info -> ARouter.getInstance().build("/MemberInfoActivity/MemberInfoActivity")
                .withSerializable("content", member)
                .navigation(this, REQUEST_MEMBER_INFO)
            // Opened without a request code; changes made there do not reload this screen.
            R.id.tv_account_safe -> startActivity(Intent(this, AccountSafeActivity::class.java))
            R.id.tv_about_us -> startActivity(Intent(this, AboutUsActivity::class.java))
            R.id.tv_secrect -> startActivity(Intent(this, SecrectActivity::class.java))
            // Clearing runs only from the right button's SettingsActionListener; the left button
            // gets NoopIntCallbackA.
            R.id.tv_clean_cache -> AndDialog.a(this).d().a(R.layout.res_common_dialog_1)
                .b(R.id.tv_title, "温馨提示").a(R.id.tv_content, "确定清除缓存吗？")
                .a(R.id.tv_left, "取消", NoopIntCallbackA).a(R.id.tv_right, "确定", SettingsActionListener(this))
                .a().i()
            // The logout request follows only the right button's SettingsRefreshListener; the left
            // gets NoopIntCallbackB.
            R.id.tv_logout -> AndDialog.a(this).d().a(R.layout.res_common_dialog_1)
                .b(R.id.tv_title, "温馨提示").a(R.id.tv_content, "确定退出登录吗？")
                .a(R.id.tv_left, "取消", NoopIntCallbackB).a(R.id.tv_right, "退出", SettingsRefreshListener(this))
                .a().i()
        }
    }

    /** Empties the app's cache folder (SettingsActionListener, once confirmed). */
    fun cleanCache() {
        // GlobalScope keeps the deletion running off the main thread even if this screen closes.
        GlobalScope.launch(Dispatchers.IO) { cleanCacheFiles(this@SettingsActivity) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MEMBER_INFO && resultCode == Activity.RESULT_OK) {
            presenter.requestMemberInfo()
        }
    }

    override fun showMemberInfo(memberInfo: MemberInfo) {
        // A reply with no member leaves the shown member unchanged.
        memberInfo.result?.member?.let { showMember(it) }
    }

    /** The logout's answer: once the server has ended the token, the app forgets the user. */
    override fun showResult(baseInfo: BaseInfo?, error: StatusError?) {
        // Only an answer clears the session; on an error the user stays logged in.
        if (baseInfo != null) {
            showToast(baseInfo.message)
            UserSession.logout()
        } else {
            showError2(error)
        }
    }

    companion object {
        /**
         * Differs from AccountSafeActivity.REQUEST_CHANGE (0x0011).
         */
        const val REQUEST_MEMBER_INFO = 0x0010
    }
}

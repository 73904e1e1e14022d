package com.cysarex.dorvotro_module_mine.agent.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.mine.agent.listeners.AgencyLevelDialogBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IApplyAgentServiceContract
import com.cysarex.dorvotro_module_mine.agent.presenter.ApplyAgentServicePresenter
import com.cysarex.dorvotro_module_mine.info.AgentLvListInfo
import com.cysarex.dorvotro_module_mine.info.ApplyAgentInfo
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.github.mrz.dialog.AndDialog

/**
 * 申请代理或服务商: asks the server whether the member may apply (an application under review is
 * answered as an error, shown instead of the form), then the form with the level picked from the
 * server's level list (AgencyLevelDialogBinder); the answer to the submission is shown as a toast,
 * and a success closes the screen.
 */
@Route(path = "/ApplyAgentServiceActivity/ApplyAgentServiceActivity")
class ApplyAgentServiceActivity : BaseActivity<IApplyAgentServiceContract.Presenter>(), IApplyAgentServiceContract.View, View.OnClickListener {

    /** The level picked in the level dialog; 0 until one is picked. */
    private var level = 0
    /** The level list from the server; null until it has come. */
    var lvInfo: AgentLvListInfo? = null

    override fun createPresenter(): IApplyAgentServiceContract.Presenter = ApplyAgentServicePresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_apply_agent_service

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_apply_agent_service))
    }

    override fun initView() {
        findViewById<View>(R.id.tv_area_type).setOnClickListener(this)
        findViewById<View>(R.id.btn_submit).setOnClickListener(this)
    }

    override fun initData() {
        // These two requests are independent, so the level list may arrive before or after the
        // apply state.
        presenter.loadApplyAgent()
        presenter.loadAgentLvList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The dialog gets whatever lvInfo holds now, which is null if the level list has not
            // arrived or failed.
            R.id.tv_area_type -> AndDialog.a(this).c()
                    .a(R.layout.mine_dialog_agent_lv)
                    .a(AgencyLevelDialogBinder(this, lvInfo))
                    .a()
                    .i()
            // The field texts are sent trimmed, and level is still 0 if no level was picked in the
            // dialog.
            R.id.btn_submit -> presenter.applyForAgent(text(R.id.edt_linkman), text(R.id.edt_mobile),
                    text(R.id.edt_company_name), text(R.id.edt_company_address), text(R.id.edt_duty_paragraph),
                    text(R.id.tv_area), text(R.id.edt_remark), level)
        }
    }

    /**
     * Trimmed, so a field of only spaces is sent as an empty string.
     */
    private fun text(id: Int): String = findViewById<TextView>(id).text.toString().trim()

    override fun showApplyAgent(info: ApplyAgentInfo?, error: StatusError?) {
        // The form shows only when the server answered with info; an error leaves just tv_info's
        // text.
        findViewById<View>(R.id.ll_form).visibility = if (info != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_info).text = info?.message ?: error?.errText
    }

    override fun showAgentLvList(info: AgentLvListInfo?, error: StatusError?) {
        // A failed load stores null here, so a dialog opened later gets null as well.
        lvInfo = info
        error?.let { showToast(it.errText) }
    }

    override fun onApplyAgent(baseInfo: BaseInfo?, statusError: StatusError?) {
        // A success hands the caller RESULT_OK with an empty intent; a failure keeps the screen
        // open.
        baseInfo?.let {
            showToast(it.message)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } ?: showToast(statusError?.errText)
    }

    override fun onBusinessCooperate(baseInfo: BaseInfo?, statusError: StatusError?) {
    }

    companion object {
        /**
         * level is private, so classes outside this one read and set it through these.
         */
        fun getActivity(activity: ApplyAgentServiceActivity): Activity = activity

        fun getLevel(activity: ApplyAgentServiceActivity): Int = activity.level

        fun setLevel(activity: ApplyAgentServiceActivity, level: Int) {
            activity.level = level
        }
    }
}

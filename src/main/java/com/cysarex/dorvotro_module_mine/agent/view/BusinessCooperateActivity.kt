/*
 * Collects a name, mobile, WeChat and content, and sends them through the presenter's
 * businessCooperate. The submit button is enabled only while all four trimmed fields are
 * non-empty. The activity serves as the click listener and as the single text watcher for every
 * field, so any edit re-runs checkInputInfo. The presenter answers through onBusinessCooperate,
 * which closes the screen with RESULT_OK or shows an error. The contract's other callbacks do
 * nothing here.
 */
package com.cysarex.dorvotro_module_mine.agent.view

import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.agent.contract.IApplyAgentServiceContract
import com.cysarex.dorvotro_module_mine.agent.presenter.ApplyAgentServicePresenter
import com.cysarex.dorvotro_module_mine.info.AgentLvListInfo
import com.cysarex.dorvotro_module_mine.info.ApplyAgentInfo
import kotlinx.android.synthetic.main.mine_activity_business_cooperate.*

@Route(path = "/BusinessCooperateActivity/BusinessCooperateActivity")
class BusinessCooperateActivity : BaseActivity<IApplyAgentServiceContract.Presenter>(), IApplyAgentServiceContract.View, View.OnClickListener, TextWatcher {

    override fun createPresenter(): IApplyAgentServiceContract.Presenter {
        return ApplyAgentServicePresenter(this)
    }

    override fun initView() {
    }

    override fun onLayout(): Int {
        return R.layout.mine_activity_business_cooperate
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_business_cooperate))
    }

    override fun initData() {
        // Listeners are attached here and not in initView, which is empty. Until the first edit,
        // the button keeps whatever enabled state the layout gives it.
        btn_submit.setOnClickListener(this)
        edt_name.addTextChangedListener(this)
        edt_mobile.addTextChangedListener(this)
        edt_wechat.addTextChangedListener(this)
        edt_input_content.addTextChangedListener(this)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
        // All four fields share one watcher, so an edit in any of them re-checks every field.
        checkInputInfo()
    }

    fun checkInputInfo() {
        val name = edt_name.text.toString().trim()
        val mobile = edt_mobile.text.toString().trim()
        val weChat = edt_wechat.text.toString().trim()
        val contact = edt_input_content.text.toString().trim()

        // Whitespace-only input counts as empty. For example, a name of three spaces trims to an
        // empty string and disables the button.
        val isEnable = !TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(weChat) && !TextUtils.isEmpty(contact)
        btn_submit.isEnabled = isEnable
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.btn_submit -> {
                // The values are read and trimmed again at click time by the same rule as
                // checkInputInfo, so the submitted text matches what enabled the button.
                val name = edt_name.text.toString().trim()
                val mobile = edt_mobile.text.toString().trim()
                val weChat = edt_wechat.text.toString().trim()
                val contact = edt_input_content.text.toString().trim()
                presenter.businessCooperate(name, mobile, weChat, contact)
            }
        }
    }

    // A non-null baseInfo counts as success whatever statusError holds. Its message is shown, and
    // then the screen finishes.
    override fun onBusinessCooperate(baseInfo: BaseInfo?, statusError: StatusError?) {
        baseInfo?.let {
            showToast(it.message)

            val intent = Intent();
            // The caller's result callback sees a successful submission only when the server
            // returned a BaseInfo.
            setResult(RESULT_OK, intent);
            finish()
        } ?: let {
            showToast(statusError?.errText)
        }
    }

    // This screen sends no agent-level or apply-agent requests, so this callback and the two below
    // are left empty.
    override fun showAgentLvList(info: AgentLvListInfo?, statusError: StatusError?) {

    }

    override fun showApplyAgent(info: ApplyAgentInfo?, statusError: StatusError?) {
    }

    override fun onApplyAgent(baseInfo: BaseInfo?, statusError: StatusError?) {
    }

}

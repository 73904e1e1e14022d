package com.cysarex.dorvotro_module_money.daytask.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.daytask.listener.SignDialogBinder
import app.image.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.DayTaskSignInfo
import com.cysarex.dorvotro_module_money.data.DayTaskSignList
import com.cysarex.dorvotro_module_money.data.DayTaskSprogTask
import com.cysarex.dorvotro_module_money.data.SignResultInfo
import com.cysarex.dorvotro_module_money.data.SignResultSign
import com.cysarex.dorvotro_module_money.daytask.adapter.DayTaskListAdapter
import com.cysarex.dorvotro_module_money.daytask.adapter.DayTaskSignAdapter
import com.cysarex.dorvotro_module_money.daytask.presenter.DayTaskPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.github.mrz.dialog.AndDialog
import com.cysarex.dorvotro_module_money.daytask.router.DayTaskContract
import com.cysarex.dorvotro_module_money.daytask.router.RouteNavigator

/**
 * The daily task screen (store home's 任务 button): the member's sign-in days and tasks. Opening it
 * signs the member in; a successful sign-in shows the sign dialog once the days are loaded again.
 */
@Route(path = "/DayTaskActivity/DayTaskActivity")
class DayTaskActivity : BaseActivity<DayTaskPresenter>(), DayTaskContract.View2, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Both adapters start empty and are refilled whole by setNewData on every load.
     */
    private val signAdapter = DayTaskSignAdapter(mutableListOf())
    private val taskAdapter = DayTaskListAdapter(mutableListOf())

    /** The sign-in answer waiting for the reloaded days before its dialog is shown. */
    private var pendingSign: DayTaskSignInfo? = null

    override fun createPresenter(): DayTaskPresenter = DayTaskPresenter(this)

    override fun onLayout(): Int = R.layout.task_activity_day_task

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.task_day_task_toolbar))
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.mRvSign).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = signAdapter
        }
        findViewById<RecyclerView>(R.id.mRvTask).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = taskAdapter
        }
        // Only the task list reacts to child clicks; the sign days are display only.
        taskAdapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        // Signs in and loads; the sign-in answer then triggers a second load for its dialog.
        presenter.getData()
    }

    override fun onSignIn(signInfo: DayTaskSignInfo?, error: StatusError?) {
        // On error no reload follows, and the first load from getData still fills the screen.
        if (error != null) {
            ToastUtils.showToast(error.errText)
            return
        }
        // Set before refresh so that the reload's onSignList finds it.
        pendingSign = signInfo
        presenter.refresh()
    }

    override fun onSignList(signs: DayTaskSignList?, error: StatusError?) {
        // A failed load leaves the lists as they were and keeps any pending sign-in for the next
        // load.
        if (error != null) {
            ToastUtils.showToast(error.errText)
            return
        }
        val result = signs?.result
        // Null lists become empty ones, so the rows clear instead of keeping old data.
        signAdapter.setNewData(result?.signList ?: mutableListOf<SignResultSign>())
        taskAdapter.setNewData(signs?.list?.result ?: mutableListOf<DayTaskSprogTask>())
        // Only todaySign exactly 1 shows signed; null or any other value shows unsigned.
        findViewById<TextView>(R.id.tv_sign_state).text =
            getString(if (result?.todaySign == 1) R.string.task_day_task_signed else R.string.task_day_task_unsigned)
        // Cleared before showing, so the dialog appears once per sign-in. The first load from
        // getData may land before the sign-in answers and then shows no dialog, since nothing is
        // pending yet.
        pendingSign?.let {
            pendingSign = null
            showSignDialog(result, it)
        }
    }

    override fun onAward(taskId: Int, info: BaseInfo?, error: StatusError?) {
        // The error text wins; with neither present, null goes to the toast.
        ToastUtils.showToast(error?.errText ?: info?.message)
        // Only a successful claim reloads, so the row's new state comes from the server.
        if (error == null) {
            presenter.refresh()
        }
    }

    /** 去完成 opens the task's screen; 领取奖励 claims the reward. */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item in the adapter is ignored.
        val task = taskAdapter.getItem(position) ?: return
        when (task.state) {
            // Task ids double as RouteNavigator targets.
            0 -> RouteNavigator.navigate(task.taskId ?: 0)
            2 -> presenter.claimAward(task.taskId ?: 0, 2)
        }
    }

    private fun showSignDialog(result: SignResultInfo?, signInfo: DayTaskSignInfo) {
        // Built on each successful sign-in; the binder gets the fresh sign days and the sign-in
        // reply.
        AndDialog.a(this)
            .c()
            .a(R.layout.task_dialog_day_task_sign)
            .a(SignDialogBinder(result, this, signInfo))
            .a()
            .i()
    }
}

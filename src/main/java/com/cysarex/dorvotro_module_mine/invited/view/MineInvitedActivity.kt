package com.cysarex.dorvotro_module_mine.invited.view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.dialog.base.InviteCodeDialog
import app.invited.ui.InviteCodeSubmitListener
import app.invited.ui.NoopIntListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import com.cysarex.dorvotro_module_mine.invited.contract.IMineInvitedContract
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import java.io.File

/**
 * 填写邀请码: the inviter's code typed in mEdtInputCode is submitted, after a confirm dialog
 * (InviteCodeSubmitListener), as typed; the server's answer is shown as a toast, and a success
 * closes the screen with RESULT_OK.
 */
@Route(path = "/MineInvitedActivity/MineInvitedActivity")
class MineInvitedActivity : BaseActivity<MineInvitedPresenter>(), IMineInvitedContract.View, View.OnClickListener {

    override fun createPresenter(): MineInvitedPresenter = MineInvitedPresenter(this)

    override fun onLayout(): Int = R.layout.mine_activity_mine_invited

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.mine_write_invited_code))
    }

    override fun initView() {
        // Only the submit button is wired up, because this screen does nothing but submit a code.
        findViewById<View>(R.id.mBtnSubmit).setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        // Every click asks for confirmation first, and only the confirm listener submits the code.
        InviteCodeDialog(this, getString(R.string.mine_confirm_invited_code))
                .setOnConfirmListener(InviteCodeSubmitListener(this))
                .setOnCancelListener(NoopIntListener)
                .show()
    }

    override fun onInvitedCallback(info: WriteInvitedInfo?, error: StatusError?) {
        // Any reply that carries an info counts as success; with no info, the error text is shown
        // and the screen stays open.
        info?.let {
            showToast(it.message)
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } ?: showToast(error?.errText)
    }

    /**
     * This screen uses only the code submission, so the other replies of the shared view contract
     * are ignored.
     */
    override fun onInvitedPoster(info: InvitedPosterInfo?, error: StatusError?) {
    }

    override fun onRecordList(info: InvitedRecordListInfo?, error: StatusError?) {
    }

    override fun onInvitedBitmap(bitmap: Bitmap?, error: StatusError?, showProgress: Boolean) {
    }

    override fun onSharePoster(file: File?, error: StatusError?) {
    }
}

/*
 * Shows the detail page of one promotion task, identified by aId, and runs the flows for sharing
 * it. initData asks the presenter for the detail. onAppDetailLoaded stores it in taskDetailData,
 * fills the header, earnings and chart, and seeds douyinAccountSize. Later actions read that
 * shared state: wechatInvitedUrl and bindOrShowQrcode do nothing until taskDetailData is set, and
 * bindOrShowQrcode requests a QR code only when douyinAccountSize is non-zero. The callbacks
 * onInvitedLinkLoaded and onQrCodeSaved report success through a dialog or toast and then call
 * requestShareTask.
 */
package com.cysarex.dorvotro_module_money.detail.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_config.RequestBaseUrl
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_webview.connect.view.WebActivityActivity
import com.cysarex.lib_widget.chat.ChartManage
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.TaskAppDetailInfo
import com.cysarex.dorvotro_module_money.data.TaskAppDetailResult
import com.cysarex.dorvotro_module_money.data.TaskDouyinAccountListInfo
import com.cysarex.dorvotro_module_money.data.WechatInvitedInfo
import app.delivery.contract.ITaskDeliveryContract
import app.main.money.delivery.listener.NoopDismissListener
import app.main.money.delivery.listener.OpenWechatListener
import app.main.money.delivery.listener.PermissionManageNavigator
import app.main.money.delivery.listener.SharePopupBinder
import com.cysarex.dorvotro_module_money.detail.presenter.TaskDeliveryPresenter
import app.image.PriceUtils
import app.session.UserSession
import app.widget.image.ImageLoader
import app.widget.clipboard.ClipboardUtils
import kotlinx.android.synthetic.main.task_activity_task_delivery_detail.*
import java.io.File

class TaskDeliveryDetailActivity : BaseActivity<ITaskDeliveryContract.Presenter>(), ITaskDeliveryContract.View, View.OnClickListener {

    /**
     * Filled from the route extra "id". It stays 0 if none is given, and it is sent unchanged as
     * the task id in the detail, invite-link and QR-code requests.
     */
    @Autowired(name = "id")
    @JvmField
    var aId = 0

    //获取当前抖音授权账号数量
    var douyinAccountSize = 0;

    /**
     * Lateinit and assigned in initView. onAppDetailLoaded calls setData on it, so initView must
     * have run before the detail result arrives, or the access throws.
     */
    lateinit var chartManage: ChartManage


    /**
     * Null until a detail response with a non-null result arrives; each later load replaces it.
     */
    var taskDetailData: TaskAppDetailResult? = null

    /**
     * 点击生成推广码
     */
    fun wechatInvitedUrl() {
        // Nothing is requested until the detail has loaded, because taskDetailData stays null
        // until onAppDetailLoaded gets a result.
        taskDetailData?.application?.let {
            val inviteCode = UserSession.getUserInfo().inviteCode
            // A missing saId or logicType is sent as 0; the request is not skipped.
            val saId = it.saId ?: 0
            val logicType = it.logicType ?: 0
            presenter.requestInvitedLink(aId, logicType, saId, inviteCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_CODE_BIND queries the accounts again, and
        // onDouyinAccountsLoaded then updates douyinAccountSize. A cancelled bind leaves the count
        // unchanged.
        if (requestCode == REQUEST_CODE_BIND && resultCode == Activity.RESULT_OK) {
            //进入绑定抖音回调..
            presenter.requestDouyinAccounts()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //推广赚帮好友
            R.id.tv_spread -> showSpreadDialog()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater?.inflate(R.menu.task_menu, menu)
        val item = menu?.findItem(R.id.menu)
        // The title is wrapped so that a colour span can be attached over its whole length. If the
        // item is missing, the span length falls back to 0.
        val s = SpannableString(item?.title)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
        s.setSpan(colorSpan, 0, item?.title?.length ?: 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        item?.title = s
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu -> {
                //攻略
                val intent = Intent()
                intent.setClass(this, WebActivityActivity::class.java)
                intent.putExtra("title", "攻略")
                // The page URL is the H5 base from RequestBaseUrl plus a fixed hash route.
                // WebActivityActivity receives it in the "url" extra and the heading in the
                // "title" extra.
                startActivity(intent.putExtra("url", RequestBaseUrl.getH5Api() + "/#/pages/index/index"))
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initData() {
        presenter.requestAppDetail(aId)
    }

    override fun initView() {
        // tv_spread is the only view wired to onClick, which matches its id to open the spread
        // dialog.
        tv_spread.setOnClickListener(this)
        //初始化charManger
        chartManage = ChartManage(mChart, this)
    }

    override fun onLayout(): Int {
        return R.layout.task_activity_task_delivery_detail
    }

    override fun setToolbar() {
        setToolbarTitle(getString(R.string.task_spread_detail))
    }

    //判断用户是否已经授权账号..
    fun bindOrShowQrcode() {
        // Zero means no bound account, whether the count came from the detail response or from a
        // later refresh. In that case the dialog hands binding to PermissionManageNavigator and no
        // QR code is requested.
        if (douyinAccountSize == 0) {
            AndDialog.a(this)
                    .e()
                    .a(R.layout.res_common_dialog_2)
                    .b(R.id.tv_title, "温馨提示")
                    .a(R.id.tv_content, "请先授权绑定抖音号，才能参与推广~")
                    .a(R.id.tv_right, "去绑定", PermissionManageNavigator(this))
                    .a().i()
        } else {
            //立即推广..
            taskDetailData?.application?.let {
                val inviteCode = UserSession.getUserInfo().inviteCode
                val saId = it.saId ?: 0
                val logicType = it.logicType ?: 0
                // The argument order differs from requestInvitedLink: the invite code comes first,
                // then aId, saId and logicType.
                presenter.requestQrCode(inviteCode, aId, saId, logicType)
            }
        }
    }

    //显示提示弹框..
    fun showSpreadDialog() {
        // The dialog content and its click handling come from SharePopupBinder, which receives
        // this activity.
        AndDialog.a(this)
                .c()
                .a(R.layout.task_dialog_get_spread_url)
                .a(true)
                .a(SharePopupBinder(this))
                .b(true).a().i()
    }

    //复制任务链接成功Dialog..
    fun wechatCopySucceedDialog() {
        // Shown after the invite link has been copied. The left button uses NoopDismissListener
        // and the right one uses OpenWechatListener.
        AndDialog.a(this)
                .d()
                .a(R.layout.res_common_dialog_1)
                .b(R.id.tv_title, "复制成功")
                .a(R.id.tv_content, "即将跳转至微信APP")
                .a(R.id.tv_left, "暂无", NoopDismissListener)
                .a(R.id.tv_right, "打开微信", OpenWechatListener(this))
                .a().i()
    }


    override fun onQrCodeSaved(data: File?, error: StatusError?) {
        // The two checks are independent. If both data and error were non-null, the success toast,
        // the share report and the error display would all run.
        if (data != null) {
            showToast("保存成功")
            presenter.requestShareTask()
        }
        if (error != null) {
            showError(error)
        }
    }

    override fun createPresenter(): ITaskDeliveryContract.Presenter {
        return TaskDeliveryPresenter(this)
    }


    override fun onAppDetailLoaded(taskAppDetailInfo: TaskAppDetailInfo?, statusError: StatusError?) {
        taskAppDetailInfo?.result?.let {
            taskDetailData = it;
            // The account count is taken from the detail response here and refreshed later by
            // onDouyinAccountsLoaded. bindOrShowQrcode treats 0, including a missing map, as "not
            // bound".
            douyinAccountSize = taskAppDetailInfo.taskDouyinAccountListInfo?.result?.trillMap?.size ?: 0
            //logo
            ImageLoader.load(iv_logo, context, it.application?.logo)
            //中部详情
            tv_title.text = it.application?.applicationName
            // task_much_cash is formatted with extractMoney, and the first two characters are then
            // greyed whatever the text contains.
            val s = SpannableString(String.format(resources.getString(R.string.task_much_cash), it.application?.extractMoney))
            s.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.res_color_999)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv_point.text = s
            tv_spread_count.text = String.format(resources.getString(R.string.task_much_people_spread), it.application?.promoteNumber)
            //底部详情
            tv_today_benifit.text = getBenifitSpan(it.cpu?.todayMoney ?: 0.00, R.string.task_today_benifit)
            tv_yesterday_benifit.text = getBenifitSpan(it.cpu?.yesterdayMoney ?: 0.00, R.string.task_yesterday_benifit)
            tv_total_benifit.text = getBenifitSpan(it.cpu?.totalMoney ?: 0.00, R.string.task_total_benifit)
            chartManage.setData(it.analyze!!, 1)
        }
        // The error is shown even when a result was also applied above.
        if (statusError != null) {
            showError(statusError)
        }
    }

    override fun onDouyinAccountsLoaded(data: TaskDouyinAccountListInfo?, statusError: StatusError?) {
        // Only a non-null result updates the count, so a failed refresh keeps the previous value.
        data?.result?.let {
            //判断用户是否存在抖音账号..
            douyinAccountSize = it.trillMap?.size ?: 0
        }
    }

    override fun onInvitedLinkLoaded(data: WechatInvitedInfo?, statusError: StatusError?) {
        // When the call failed or returned no URL, nothing is copied. The copy dialog and the
        // share report are skipped, and only the error toast is shown.
        val invitedInviteCode = data?.result?.publicUrl ?: ""
        if (statusError == null && invitedInviteCode.isNotEmpty()) {
            ClipboardUtils.copyText(invitedInviteCode, this)
            //显示微信复制成功的弹框
            wechatCopySucceedDialog()
            presenter.requestShareTask()
        }
        if (statusError != null) {
            // This callback shows errText as a toast, while the other callbacks pass errors to
            // showError.
            showToast(statusError.errText)
        }
    }

    /**
     * The money is formatted to two decimals with PriceUtils and inserted into the resource text.
     * Styling is then counted back from the end: the colour covers all but the last 4 characters,
     * and the 1.6x size and bold cover all but the last 7. For a 15-character result, the colour
     * covers indices 0–10 and the size and bold cover 0–7. The styled part therefore depends on
     * the fixed-length trailing text in each resource.
     */
    fun getBenifitSpan(money: Double, textId: Int): SpannableString {
        val s = SpannableString(String.format(resources.getString(textId), PriceUtils.formatPriceTwoDecimals(money)))
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.res_colorAccentApp)), 0, s.length - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(RelativeSizeSpan(1.6f), 0, s.length - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    companion object {

        /**
         * onActivityResult checks this request code to recognise the return from binding.
         */
        const val REQUEST_CODE_BIND = 1
    }
}

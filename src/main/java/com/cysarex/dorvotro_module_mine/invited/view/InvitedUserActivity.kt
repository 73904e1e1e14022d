/*
 * Runs the invite-friends screen, which shows the user's invite code, a QR code bitmap made from
 * it, and a pager of poster fragments, and lets the user copy the code, share a link, share a
 * poster or open the invite record list. initData reads the code from UserSession and asks the
 * presenter for the QR bitmap and the poster data. The answers come back through the View
 * callbacks further down. Posters are built on an IO coroutine through PosterLoadTask and
 * getPosterFragments, and the QR bitmap is handed to each poster fragment once it arrives.
 * onReleaseReasource releases the pager adapter, recycles the bitmap and cancels the poster job.
 */
package com.cysarex.dorvotro_module_mine.invited.view

import android.graphics.Bitmap
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.allen.library.SuperButton
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_mine.R
import com.cysarex.dorvotro_module_mine.info.InvitedPosterInfo
import com.cysarex.dorvotro_module_mine.info.InvitedRecordListInfo
import com.cysarex.dorvotro_module_mine.info.PosterResult
import com.cysarex.dorvotro_module_mine.info.WriteInvitedInfo
import com.cysarex.dorvotro_module_mine.invited.adapter.InvitedPosterAdapter
import com.cysarex.dorvotro_module_mine.invited.adapter.InvtedRecordAdapter
import com.cysarex.dorvotro_module_mine.invited.contract.IMineInvitedContract
import com.cysarex.dorvotro_module_mine.invited.presenter.MineInvitedPresenter
import app.invited.ui.InvitedPosterFragment
import app.invited.ui.PosterLoadTask
import app.invited.ui.QrCodeBinder
import app.invited.ui.RecordListBinder
import app.share2.ShareInitializer
import app.session.UserSession
import app.widget.clipboard.ClipboardUtils
import app.widget.util.StatusBarHeightUtils
import app.mvp.fragment.StateViewHelper
import com.blankj.utilcode.util.ScreenUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

//邀请码生成二维码
//邀请好友

@Route(path = "/InvitedUserActivity/InvitedUserActivity")
class InvitedUserActivity : BaseActivity<MineInvitedPresenter>(), IMineInvitedContract.View, View.OnClickListener {

    override fun onLayout() = R.layout.mine_activity_invited_user

    /**
     * Every use goes through a safe call, so the record callbacks change nothing while this is
     * null.
     */
    var recordAdapter: InvtedRecordAdapter? = null

    //可展示的海报
    var posterPagerAdapter: InvitedPosterAdapter? = null

    //邀请二维码
    var invitedBitmap: Bitmap? = null

    //跟随生命周期
    var posterJob: Job? = null

    //邀请码
    var invitedCode: String = ""

    //当前海报
    var currentSelectPosterPosition = -1

    //邀请记录页码
    var pageIndex = 1

    override fun setToolbar() {
        // On API 23 and up the layout also draws under the status bar and uses dark status bar
        // icons, which is why initView sizes a spacer view.
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun initView() {
        // The spacer is given the status bar height so the header starts below the bar the content
        // now draws under.
        findViewById<ImageView>(R.id.mIvStatusheight).layoutParams.height =
            StatusBarHeightUtils.getStatusBarHeight(this)
        findViewById<TextView>(R.id.mTvInvitedRecord).setOnClickListener(this)
        findViewById<ImageView>(R.id.mIvBack).setOnClickListener(this)
        findViewById<SuperButton>(R.id.mBtnCopy).setOnClickListener(this)
        with(findViewById<ViewPager>(R.id.mViewPagerPoster)) {
            val params = layoutParams
            // The height is 60% of the screen width divided by 0.56, truncated at each step; for a
            // 1080 px wide screen, 1080 * 0.6 = 648, and 648 / 0.56 = 1157.14 gives 1157 px.
            params.height =
                (((ScreenUtils.getScreenWidth() * 0.6f).toInt() / 0.56f).toInt())
            layoutParams = params
        }
        findViewById<TextView>(R.id.mTvInvitedUrl).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvSharePoster).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvInvitedQrcode).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val tag = v?.id
        when (tag) {
            R.id.mIvBack -> {
                onBackPressed()
            }
            R.id.mBtnCopy -> {
                // The code is read again from UserSession rather than from invitedCode, though
                // initData fills both from the same call.
                ClipboardUtils.copyText(UserSession.getUserInfo().inviteCode, this)
            }
            R.id.mTvInvitedRecord -> {
                showInvitedRecordDialog()
            }
            R.id.mTvInvitedUrl -> {
                // The link share passes a type of "2" and the invite code as dataId to the share
                // request.
                val params = HashMap<String, String>()
                params["type"] = "2"
                params["dataId"] = invitedCode
                ShareInitializer.newRequest(this)
                    .setParams(params)
                    .share()
            }
            R.id.mTvSharePoster -> {
                // Sharing needs both a selected poster and a loaded QR bitmap; otherwise the click
                // does nothing.
                if (currentSelectPosterPosition == -1 || invitedBitmap == null) return
                val posterFragment =
                    posterPagerAdapter?.getPosterFragment(currentSelectPosterPosition)
                // Comparing with true treats a missing fragment the same as one that refuses to
                // share.
                if (posterFragment?.enableStartShare() == true) {
                    presenter.sharePoster(
                        posterFragment?.posterView,
                        posterFragment?.posterImageUrl ?: ""
                    )
                }
            }
            R.id.mTvInvitedQrcode -> {
                // A cached bitmap that is not recycled is shown at once; otherwise a new one is
                // requested with showProgress true, so onInvitedBitmap opens the dialog when it
                // arrives.
                if (invitedBitmap != null && !invitedBitmap!!.isRecycled)
                    showQrcode(invitedBitmap)
                else
                    presenter.createQrcode(invitedCode, true)
            }
        }
    }

    override fun initData() {
        invitedCode = UserSession.getUserInfo().inviteCode
        findViewById<SuperButton>(R.id.mTvInvitedCode).text = invitedCode
        // Passing false makes onInvitedBitmap hand the bitmap to the poster fragments instead of
        // opening the QR dialog.
        presenter.createQrcode(invitedCode, false)
        //读取并且加载数据
        presenter.loadInvitedPoster()
    }

    //==================================邀请记录==========================================
    fun showInvitedRecordDialog() {
        // RecordListBinder receives this activity and binds the record list layout.
        AndDialog.a(this)
            .c()
            .a(R.layout.mine_dialog_invited_user_record)
            .b(true)
            .a(true)
            .a(RecordListBinder(this))
            .a()
            .i()
    }

    //==================================二维码==========================================
    fun showQrcode(bitmap: Bitmap?) {
        // The bitmap is passed to QrCodeBinder as it is, and it may be null.
        AndDialog.a(this)
            .c()
            .a(R.layout.mine_dialog_invited_qrcode)
            .a(QrCodeBinder(this, bitmap))
            .a()
            .i()
    }

    override fun createPresenter(): MineInvitedPresenter {
        return MineInvitedPresenter(this)
    }

    //==================================海报设置==========================================
    fun onSetCurrentSelectPoster(position: Int) {
        // When a different poster is chosen, the old one's background is cleared with
        // onSelectOrCancelBg(false) and the new position is stored; while the position is still
        // -1, this method leaves it unchanged.
        if (position != currentSelectPosterPosition && currentSelectPosterPosition != -1) {
            posterPagerAdapter?.getPosterFragment(currentSelectPosterPosition)?.run {
                this.onSelectOrCancelBg(false)
            }
            currentSelectPosterPosition = position
        }
    }

    //==================================View回调==========================================
    override fun onRecordList(list: InvitedRecordListInfo?, statusError: StatusError?) {
        list?.run {
            // Pages hold 10 items: page 1 replaces the list, and later pages append to it. For
            // example, if page 1 returns 10 items, pageIndex becomes 2 and load-more stays open.
            // If page 2 then returns 4, loading ends and pageIndex stays at 2.
            if (pageIndex == 1) {
                recordAdapter?.setNewData(this.result?.data)
                // A first page with no items, or a null result, shows the empty view with its
                // "暂无邀请记录" text.
                if ((this.result?.data?.size ?: 0) == 0) {
                    recordAdapter?.emptyView = StateViewHelper.createEmptyView(
                        this@InvitedUserActivity,
                        recordAdapter?.recyclerView,
                        "暂无邀请记录",
                        R.mipmap.mine_ic_inivted_record_empty_small
                    )
                }

                if ((this.result?.data?.size ?: 0) < 10) {
                    recordAdapter?.loadMoreEnd(true)
                } else {
                    pageIndex++
                    recordAdapter?.loadMoreComplete()
                }
            } else {
                // On a later page a null result or data list appends nothing.
                this.result?.data?.let { recordAdapter?.addData(it) }
                if ((this.result?.data?.size ?: 0) < 10) {
                    recordAdapter?.loadMoreEnd(true)
                } else {
                    pageIndex++
                    recordAdapter?.loadMoreComplete()
                }
            }
        }

        statusError?.run {
            // A failure on the first page leaves the list as it is; only later pages mark the
            // load-more footer as failed.
            if (pageIndex != 1) {
                recordAdapter?.loadMoreFail()
            }
        }
    }

    override fun onInvitedPoster(data: InvitedPosterInfo?, statusError: StatusError?) {
        //现在开始一个异步任务
        data?.result?.let {
            // The fragments are built on the IO dispatcher, then PosterLoadTask sets up the pager
            // on the main thread. The job is stored so onReleaseReasource can cancel it.
            posterJob = GlobalScope.launch(Dispatchers.IO) {
                PosterLoadTask(it, this@InvitedUserActivity).load()
            }
        }
    }

    /**
     * Builds one fragment per bannerList entry, in order, passing the index; a null bannerList
     * gives an empty list, and null entries are passed through.
     */
    fun getPosterFragments(it: PosterResult): MutableList<InvitedPosterFragment> {
        val list = mutableListOf<InvitedPosterFragment>()
        //加载数据
        for (index: Int in 0 until (it.bannerList?.size ?: 0)) {
            val bannerList = it.bannerList?.get(index)
            list.add(
                InvitedPosterFragment.newInstance(
                    invitedCode,
                    bannerList,
                    index
                )
            )
        }
        return list
    }

    override fun onInvitedBitmap(bitmap: Bitmap?, statusError: StatusError?, showProgress: Boolean) {
        bitmap?.let {
            // A null bitmap keeps the earlier one. Storing it lets later poster-share and QR
            // clicks reuse it instead of requesting a new one.
            invitedBitmap = bitmap
            if (showProgress) {
                showQrcode(invitedBitmap)
            } else {
                // Only fragments already in the adapter get the bitmap here; if the pager is not
                // built yet, none are updated by this call.
                posterPagerAdapter?.fragments?.forEach {
                    it.loadQrcode(invitedBitmap)
                }
            }
        }
        // The error text is shown even when a bitmap also arrived.
        statusError?.run {
            showToast(errText)
        }
    }

    override fun onSharePoster(file: File?, statusError: StatusError?) {
        // The poster file is shared as a file, without the type and dataId params used for the
        // link share.
        file?.run {
            //分享类型 海报
            ShareInitializer.newRequest(this@InvitedUserActivity)
                .setFile(this)
                .share()
        }
        statusError?.run {
            showToast(errText)
        }
    }

    override fun onInvitedCallback(baseInfo: WriteInvitedInfo?, statusError: StatusError?) {

    }

    override fun onReleaseReasource() {
        super.onReleaseReasource()
        // The bitmap is recycled and then nulled, so a later QR click takes the request path
        // instead of showing a recycled bitmap; the poster job is cancelled if it is still
        // running.
        posterPagerAdapter?.release()
        invitedBitmap?.recycle()
        invitedBitmap = null
        posterJob?.cancel()
    }
}

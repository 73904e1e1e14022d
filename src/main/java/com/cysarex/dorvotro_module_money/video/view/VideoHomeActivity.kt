package com.cysarex.dorvotro_module_money.video.view

import android.view.View
import app.ads.AdManager
import app.db.dao.DBManage
import app.money.util.CountdownTimer
import app.video.contract.VideoHomeContract
import app.video.view.BannerAdListener
import app.video.view.CountdownUiListener
import app.video.view.RewardDialogListener
import app.video.view.StartClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.allen.library.SuperButton
import com.blankj.utilcode.util.ScreenUtils
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.video.contract.VideoCloseControl
import com.cysarex.dorvotro_module_money.video.presenter.VideoHomePresenter
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.github.mrz.dialog.AndDialog

/**
 * 看视频赚钱 (route /VideoHomeActivity, opened from the money tab's menus): a banner ad and the start
 * button, which plays a reward video (StartClickListener); a watched video asks for the award
 * (VideoAdListener), shown in a dialog, after which the button waits out the countdown.
 */
@Route(path = "/VideoHomeActivity/VideoHomeActivity")
class VideoHomeActivity : BaseActivity<VideoHomeContract.VideoHomePresenterApi>(), VideoHomeContract.VideoHomeView {

    /**
     * Listener classes read and write these flags through the companion accessors.
     */
    private var rewardVerify = false
    private var canClose = false
    /**
     * Both start at 0 until showNewsDetail; a reply without a result sets them to null.
     */
    private var remainingCount: Int? = 0
    private var awardValue: Double? = 0.0
    private var closeControl: VideoCloseControl? = null
    private var countdown: CountdownTimer? = null

    override fun createPresenter(): VideoHomeContract.VideoHomePresenterApi = VideoHomePresenter(this)

    override fun onLayout(): Int = R.layout.task_activity_video_home

    override fun setToolbar() {
        setToolbarTitle("看视频赚钱")
    }

    override fun initView() {
        // Created once in initView; listeners reach it through getCloseControl.
        closeControl = VideoCloseControl(this)
        findViewById<SuperButton>(R.id.btn_start).setOnClickListener(StartClickListener(this))
    }

    override fun initData() {
        // Asks for the award state first, while the banner ad loads alongside.
        presenter.requestVideo()
        // The banner ad request is keyed to the member id from the local database.
        AdManager.createRequest()
            .setMode(AdManager.typeExpress)
            .setTimeout(ScreenUtils.getScreenWidth())
            .setSlotType(0)
            .setCodeId(AdManager.slotIdFifth).setCount(1)
            .setUserId(DBManage.getInstant().userInfo.memberId.toString())
            .setListener(BannerAdListener(this))
            .load(this)
    }

    /** The award state: one video's award, the videos left and whether the app's close button shows. */
    override fun showNewsDetail(info: NewsDetailInfo?) {
        awardValue = info?.result?.cbValue
        remainingCount = info?.result?.surplusNum
        // A missing flag is read as false.
        canClose = info?.result?.isShowCloseIcon ?: false
    }

    /** The award taken: its dialog, and the start button waits out the countdown. */
    override fun showAwardInfo(info: BaseInfo?) {
        showToast(info?.message)
        AndDialog.a(this).c()
            .a(R.layout.task_dialog_get_video_reward)
            .a(RewardDialogListener(this))
            .a()
            .i()
        // The wait button replaces the start button while the countdown runs.
        findViewById<SuperButton>(R.id.btn_start).visibility = View.GONE
        findViewById<SuperButton>(R.id.btn_wait).visibility = View.VISIBLE
        // Release any earlier timer before starting a new one, so only the latest one drives the
        // buttons.
        countdown?.release()
        // Three minutes in steps of 1000 ms gives 180 ticks before the wait ends.
        countdown = CountdownTimer(WAIT_MILLIS, 1000).apply {
            setOnTimeListener(CountdownUiListener(this@VideoHomeActivity))
            start()
        }
    }

    /** The award was refused: the start button can be tapped again. */
    override fun showLoadError() {
        findViewById<SuperButton>(R.id.btn_start).isEnabled = true
        findViewById<SuperButton>(R.id.btn_start).text = "开始赚钱"
    }

    /** Whole minutes left of the countdown, rounded up. */
    fun formatMinutes(millisUntilFinished: Long): String = ((millisUntilFinished + 59999) / 60000).toString()

    fun getCloseControl(): VideoCloseControl? = closeControl

    override fun onDestroy() {
        // The countdown is released before the screen is torn down.
        countdown?.release()
        super.onDestroy()
    }

    companion object {
        /** The wait after an award before the next video. */
        const val WAIT_MILLIS = 3 * 60 * 1000L

        /**
         * Accessors for listener classes outside this file, which cannot reach the private fields.
         */
        fun getLogTag(activity: VideoHomeActivity) = "VideoHomeActivity"
        fun getPresenter(activity: VideoHomeActivity) = activity.presenter
        fun getAwardValue(activity: VideoHomeActivity) = activity.awardValue
        fun getRemainingCount(activity: VideoHomeActivity) = activity.remainingCount
        fun getRewardVerify(activity: VideoHomeActivity) = activity.rewardVerify
        fun setRewardVerify(activity: VideoHomeActivity, verify: Boolean) {
            activity.rewardVerify = verify
        }
        fun getCanClose(activity: VideoHomeActivity) = activity.canClose
        fun setCanClose(activity: VideoHomeActivity, close: Boolean) {
            activity.canClose = close
        }
    }
}

/*
 * Requests one reward video ad for a code id and plays it as soon as it loads. The activity is its
 * own load listener. initView builds the SDK loader and calls loadExpressAd, and the result comes
 * back through onError or onRewardVideoAdLoad. onRewardVideoAdLoad stores the ad, binds listeners
 * through bindAdListener, then shows it.
 */
package com.elraro.lib_ttad.native_ad.view

import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.cysarex.lib_mvp.view.BaseActivity
import com.elraro.lib_ttad.R
import com.elraro.lib_ttad.native_ad.contract.INativeExpressContract
import com.elraro.lib_ttad.native_ad.presenter.NativeExpressPresenter
import common.ads.tt.nativead.view.AdDownloadListener
import common.ads.tt.nativead.view.RewardAdListener
import app.ads.AdSdkManager
import app.db.dao.DBManage
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.ttad_activity_native_express.*

class NativeExpressActivity : BaseActivity<INativeExpressContract.Presenter>(),
    INativeExpressContract.View2, TTAdNative.RewardVideoAdListener {
    private var mttAdNative: TTAdNative? = null
    private var mttRewardVideoAd: TTRewardVideoAd? = null

    // Code id passed to loadExpressAd; it starts as the main id and can be replaced by the "type"
    // extra.
    private var adType: String = mainCodeId
    private  var hasShowDownloadActive = false

    private var startTime:Long = 0

    companion object{
        val mainCodeId = "945624908"
        val backupCodeId = "945624162"
    }

    override fun initView() {
        // AdSdkManager.getAdManager throws if the SDK has not been initialised (the app's start does).
        mttAdNative =  AdSdkManager.getAdManager()!!.createAdNative(this)
        AdSdkManager.getAdManager()!!.requestPermissionIfNecessary(this)
        // Uses adType as it stands now, so the "type" extra only takes effect if initData has
        // already run.
        loadExpressAd(adType)
    }

    override fun initData() {
        // Without the extra the main code id stays.
        adType = intent.getStringExtra("type") ?: adType
    }

    override fun setToolbar() {}

    override fun createPresenter(): INativeExpressContract.Presenter {
        return NativeExpressPresenter(this)
    }

    override fun onLayout(): Int {
        return R.layout.ttad_activity_native_express
    }


    private fun loadExpressAd(codeId: String) {
        // Empties the container before each request; onError empties it again when a request
        // fails.
        mClContainer.removeAllViews()
        val expressViewWidth = ScreenUtils.getScreenWidth()
        // Width is the full screen width in pixels; height is passed as 0.
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(expressViewWidth.toFloat(), 0F) //期望模板广告view的size
            .setUserID(DBManage.getInstant().userInfo.memberId.toString())
            .setOrientation(TTAdConstant.VERTICAL) //横竖屏
            .build()
        // Does nothing while the loader is null; otherwise the outcome arrives through this
        // activity's listener callbacks.
        mttAdNative?.loadRewardVideoAd(adSlot, this)

    }

    override fun onError(code: Int, msg: String?) {
        Log.e("TAG", "onError: code -> $code;msg -> $msg")
        mClContainer.removeAllViews()
    }

    override fun onRewardVideoAdLoad(rewardVideoAd: TTRewardVideoAd?) {
        mttRewardVideoAd = rewardVideoAd
        bindAdListener(rewardVideoAd)
        // Plays right after loading rather than waiting for onRewardVideoCached, which does
        // nothing.
        mttRewardVideoAd?.showRewardVideoAd(this@NativeExpressActivity)
    }


    override fun onRewardVideoCached() {
    }


    override fun onDestroy() {
        super.onDestroy()
        mttRewardVideoAd = null
    }

    private fun bindAdListener(ad: TTRewardVideoAd?) {
        ad?.setRewardAdInteractionListener(RewardAdListener(this))
        // The reward listener is set on every non-null ad, but the download listener only when the
        // ad's interaction type is download.
        if (ad != null && TTAdConstant.INTERACTION_TYPE_DOWNLOAD == ad.getInteractionType()) {
            ad.setDownloadListener(AdDownloadListener(this))
        }
    }
}

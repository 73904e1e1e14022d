/*
 * Loads ads from the ByteDance open ad SDK for one of three AdRequestBuilder modes: reward video,
 * banner express or native express. loadAd registers the loader as an observer of the activity's
 * lifecycle and creates a TTAdNative from AdSdkManager. It then builds an AdSlot for the mode and
 * hands the request to a load listener from app.ads that receives this loader. Those listeners use
 * the public accessors at the end to store the ad and bind its interaction listener. On the
 * activity's ON_DESTROY event the builder and the native handle are cleared.
 */
package com.elraro.lib_ttad

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ads.AdManager
import app.ads.AdRequestBuilder
import app.ads.AdSdkManager
import app.ads.ExpressAdListener
import app.ads.NativeExpressLoadListener
import app.ads.NativeExpressLoadListenerAlt
import app.ads.RewardVideoListener
import app.ads.RewardVideoLoadListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import kotlin.jvm.internal.Ref

class TTAdLoader (private var ttAdBuilder: AdRequestBuilder?): LifecycleObserver {
    private val TAG = "TTAdLoader"
    private var mTTAdNative: TTAdNative? = null
    /**
     * Typed Any so it can hold either a TTRewardVideoAd or a TTNativeExpressAd, as set through
     * setMTTAd.
     */
    private var mTTAd: Any? = null

    /**
     * Callbacks for ad clicks with coordinates, video completion, reward verification, errors,
     * closing and display.
     */
    interface TTAdLoaderListener {
        fun onAdClick(view: View?, x: Float, y: Float)
        fun onVideoComplete()
        fun onRewardVerify(p0: Boolean)
        fun onError()
        fun onAdClose()
        fun onAdShow()
    }

    /**
     * Lifecycle calls this on ON_DESTROY because loadAd registered the loader as an observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        ttAdBuilder = null
        mTTAdNative = null
    }

    /**
     * 加载广告
     */
    fun loadAd(context: AppCompatActivity) {
        context.lifecycle?.addObserver(this)
        // Both calls need AdSdkManager to already hold an ad manager; otherwise !! throws
        // NullPointerException.
        mTTAdNative = AdSdkManager.getAdManager()!!.createAdNative(context)
        AdSdkManager.getAdManager()!!.requestPermissionIfNecessary(context)
        val adSlot: AdSlot?

        when {
            // A mode matching none of the three branches loads nothing.
            ttAdBuilder?.mode == AdManager.typeReward -> {
                adSlot = AdSlot.Builder()
                        .setCodeId(ttAdBuilder?.codeId)
                        .setUserID(ttAdBuilder?.userId)
                        .setOrientation(ttAdBuilder?.orientation!!)
                        .build()
                // Unlike the express loaders, this listener also receives the activity (and a
                // holder for the ad).
                mTTAdNative?.loadRewardVideoAd(adSlot, RewardVideoLoadListener(this, context, Ref.ObjectRef()))
            }
            ttAdBuilder?.mode == AdManager.typeExpress -> {
                adSlot = AdSlot.Builder()
                        .setCodeId(ttAdBuilder?.codeId) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(ttAdBuilder?.count!!)
                        //模板广告期望的大小
                        .setExpressViewAcceptedSize(ttAdBuilder?.timeout!!.toFloat(), ttAdBuilder?.slotType!!.toFloat())
                        .setUserID(ttAdBuilder?.userId)//用户id
                        .setImageAcceptedSize(ttAdBuilder?.timeout!!, ttAdBuilder?.slotType!!)
                        .build()
                mTTAdNative?.loadBannerExpressAd(adSlot, NativeExpressLoadListener(this))
            }
            ttAdBuilder?.mode == AdManager.typeNativeExpress -> {
                adSlot = AdSlot.Builder()
                        .setCodeId(ttAdBuilder?.codeId) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(ttAdBuilder?.count!!)
                        //模板广告期望的大小
                        .setExpressViewAcceptedSize(ttAdBuilder?.timeout!!.toFloat(), ttAdBuilder?.slotType!!.toFloat())
                        .setUserID(ttAdBuilder?.userId ?: null)//用户id
                        .build()
                // Native express uses NativeExpressLoadListenerAlt and sets no image size, unlike
                // the banner branch.
                mTTAdNative?.loadNativeExpressAd(adSlot, NativeExpressLoadListenerAlt(this))
            }
        }
    }

    /**
     * 绑定广告监听器
     */
    private fun bindAdListener(ttAd: Any?) {
        // Chooses the listener by runtime type. Reward ads get a RewardVideoListener and express
        // ads an ExpressAdListener; any other value, including null, is ignored.
        when (ttAd) {
            is TTRewardVideoAd -> ttAd.setRewardAdInteractionListener(RewardVideoListener(this))
            is TTNativeExpressAd -> ttAd.setExpressInteractionListener(ExpressAdListener(this))
        }
    }

    private fun printLog(msg: String) {
    }

    // What the load and ad listeners (app/ads) read and set on this loader.
    fun getTtAdBuilder() = ttAdBuilder
    fun getMTTAd() = mTTAd
    fun setMTTAd(ad: Any?) { mTTAd = ad }
    fun setMTTAdNative(adNative: TTAdNative?) { mTTAdNative = adNative }
    /**
     * This and printLogFor give outside callers access to the private helpers.
     */
    fun bindAdListenerFor(ad: Any?) = bindAdListener(ad)
    fun printLogFor(msg: String) = printLog(msg)
    fun getTAG() = TAG
}

package com.cysarex.dorvotro_module_money.video.contract

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cysarex.lib_common.App
import app.money.util.ResourceUtil
import app.video.view.VideoCloseView

class VideoCloseControl(appCompatActivity: AppCompatActivity) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks, VideoCloseView.OnVideoCloseListener {
    var appCompatActivity: AppCompatActivity? = null
    var sdkVideoActivity: Activity? = null
    var sdkVideoCloseView: View? = null

    var viewCloseView: VideoCloseView? = null
    var showCloseBtnDelay: Long = 0 // 显示按钮延迟

    private val closeView:VideoCloseView?
            get(){
                if(viewCloseView != null){
                    return viewCloseView
                }
                val closeView = VideoCloseView(appCompatActivity, this)
                viewCloseView = closeView
                return closeView
            }

    init {
        this.appCompatActivity = appCompatActivity
        // An activity that is already finishing gets no observer, so the cleanup on destroy will
        // not run for it.
        if (!appCompatActivity.isFinishing) {
            appCompatActivity.lifecycle.addObserver(this)
        }
        registerActivityLister()
    }

    private fun registerActivityLister() {
        App.getApp().registerActivityLifecycleCallbacks(this)
    }

    private fun isVideoActivity(activity: Activity?): Boolean {
        // Matches on the simple class name only, so any activity with this name from any package
        // is treated as the reward video screen.
        return "TTRewardExpressVideoActivity" == activity?.javaClass?.simpleName
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity?) {}

    override fun onActivityResumed(activity: Activity?) {
        if (isVideoActivity(activity)) {
            this.sdkVideoActivity = activity
            // Looks the close layout up by resource name at runtime, so the id resolves in the
            // SDK's own activity; stays null if that layout is absent.
            this.sdkVideoCloseView = activity?.findViewById(ResourceUtil.getId(activity, "tt_video_ad_close_layout"))
        }
    }

    override fun onActivityPaused(activity: Activity?) {}

    override fun onActivityStopped(activity: Activity?) {}

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity?) {}


    fun onShowCloseBtn(){
        closeView?.onDetach(sdkVideoActivity)
    }

    fun onHideCloseBtn(){
        closeView?.onAttach(sdkVideoActivity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        App.getApp().unregisterActivityLifecycleCallbacks(this)
        viewCloseView?.onDestroy()
        sdkVideoCloseView = null
        appCompatActivity = null
        sdkVideoActivity = null
        viewCloseView = null
    }

    /**
     * Forwards our close button to the SDK's own close view; with no view captured yet, nothing
     * happens and our button stays attached.
     */
    override fun onClose() {
        if (sdkVideoCloseView != null) {
            sdkVideoCloseView?.performClick()
            if (sdkVideoActivity != null) {
                closeView?.onDetach(sdkVideoActivity)
            }
        }
    }
}

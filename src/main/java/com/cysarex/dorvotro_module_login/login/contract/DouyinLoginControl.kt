/*
 * Keeps one shared controller for Douyin login. initConfig registers the app key with the Douyin
 * Open SDK. pullLogin shows a loading dialog, sends an authorize request and stores the caller's
 * listener. deliveryResult, called from the entry activity, hides the dialog and passes the result
 * on. The controller observes the calling activity, so that activity's destruction drops the
 * listener.
 */
package com.cysarex.dorvotro_module_login.login.contract

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.loading.dialog.LoadingManager as LoadingUtils
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.DouYinOpenConfig
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi

class DouyinLoginControl private constructor() : LifecycleObserver {

    companion object {

        const val appKey = "YOUR_DOUYIN_CLIENT_KEY"

        /**
         * Built on the first getInstance call, and the default lazy mode synchronizes that
         * creation, so all callers share one instance.
         */
        private val sharedInstance: DouyinLoginControl by lazy { DouyinLoginControl() }

        fun getInstance(): DouyinLoginControl {
            return sharedInstance
        }
    }

    private var listener: OnDouyinLoginListener? = null


    private var loadingUtils: LoadingUtils? = null


    interface OnDouyinLoginListener {

        fun onLoginResult(result: String, succeed: Boolean)
    }


    private fun clearLoginInfo() {

    }


    private fun showLoading() {
        loadingUtils = LoadingUtils("", 1)
        loadingUtils?.run {
            show()
        }
    }

    private fun dimissLoading() {

        loadingUtils?.run {
            dismiss()
        }
    }


    /**
     * An activity that is already finishing gets no dialog, request or observer. The new listener
     * replaces any earlier one, and with null, results only dismiss the dialog.
     */
    fun pullLogin(activity: AppCompatActivity, listener: OnDouyinLoginListener?) {
        if (activity.isFinishing) return
        showLoading()
        val douYinOpenApi: DouYinOpenApi = DouYinOpenApiFactory.create(activity)
        val request = Authorization.Request()
        //注册生命周期释放
        activity.lifecycle?.run {
            addObserver(this@DouyinLoginControl)
        }
        request.scope = "user_info"
        douYinOpenApi.authorize(request)
        this.listener = listener
    }

    fun initConfig() {
        // 注册应用的 key 到抖音 Open SDK
        val config = DouYinOpenConfig(DouyinLoginControl.appKey)
        DouYinOpenApiFactory.init(config)

    }


    /**
     * Clearing the listener here means later results still dismiss loading but reach no caller.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestory() {
        this.listener = null
    }

    fun deliveryResult(result: String, succeed: Boolean) {
        dimissLoading()
        listener?.run {
            onLoginResult(result, succeed)
        }
    }

}

/*
 * Connects the app to Umeng push. init stores the Context and registers the device. A successful
 * registration installs the notification builder and click handler, enables push and binds the
 * stored user's mobile number as an alias. When a click launches the app, the message's custom
 * JSON is turned into a scheme URL, which is prefixed with a splash route if MainActivity is not
 * on the activity stack. init must run before any other member, because everything reads the
 * lateinit context.
 */
package com.cysarex.lib_push

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleObserver
import app.util.ActivityTracker
import app.db.dao.DBManage
import com.google.gson.Gson
import com.umeng.message.IUmengCallback
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback
import com.umeng.message.inapp.InAppMessageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.cysarex.lib_push.R
import app.dorvotro.DorvotroBuildConfig as BuildConfig

class PushManage : LifecycleObserver {
    private val TAG = "PushManage"

    companion object {
        /**
         * The same alias type is passed to both setAlias and deleteAlias, so a delete removes
         * exactly the alias that a set bound.
         */
        const val PUSH_TYPE = "pxc"
        /**
         * Reading this before init throws UninitializedPropertyAccessException. A second init call
         * replaces it and registers again.
         */
        private lateinit var context: Context
        /**
         * getInstant always returns this one instance, which is created with the companion object.
         */
        private val install = PushManage()

        fun getInstant(): PushManage {
            return install
        }

        fun init(context: Context) {
            this.context = context
            Log.d("PushManage", "init: ")
            getInstant().register()
        }

        /**
         * Returns true if the localClassName of any tracked activity contains the given name. An
         * empty tracker gives false.
         */
        fun checkMainActivityInStack(): Boolean {
            //判断MainActivity是否加载或者显示在活动栈中
            for (item in ActivityTracker.getActivities()) {
                if (item.localClassName.contains("com.cysarex.dorvotro_module_main.view.MainActivity")) {
                    return true
                }
            }
            return false
        }
    }

    interface OnPushRegisterListener {
        fun onPushRegisterCallback(state: Int, msg: String?);
    }


    /**
     * Fetched on each use for the stored context, so it needs init to have run first.
     */
    private fun getPushAgent(): PushAgent {
        return PushAgent.getInstance(context)
    }


    var messageHandler: UmengMessageHandler = object : UmengMessageHandler() {
        override fun getNotification(context: Context, uMessage: UMessage): Notification {
            Log.d(TAG, "getNotification: ")
            var notification: Notification
            // From Android O on, a notification needs an existing channel. The channel is created
            // on every message, and recreating an existing id does not change its importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                var channelId = "channel_id"
                var channelName = "普通通知"
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        channelId,
                        channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
                var notificationBuild =
                    Notification.Builder(context, channelId)
                notification = notificationBuild.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setAutoCancel(true)
                    .build()

            } else {
                // Below O, NotificationCompat ignores the channel id. The content is the same as
                // in the O branch.
                var notificationBuild =
                    NotificationCompat.Builder(context, "channel_id")
                notification = notificationBuild.setSmallIcon(R.mipmap.ic_launcher)
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                    .setContentTitle(uMessage.title)
                    .setContentText(uMessage.text)
                    .setAutoCancel(true)
                    .build()

            }
            return notification
        }

    }

    /**
     * Only launchApp skips super and routes through dealEvent. The other overrides keep the
     * default behaviour and just log, and a custom action does nothing.
     */
    private var notificationClickHandler = object : UmengNotificationClickHandler() {
        override fun handleMessage(context: Context, uMessage: UMessage) {
            super.handleMessage(context, uMessage)
            Log.d(TAG, "handleMessage: "+uMessage.custom)
        }

        override fun dealWithCustomAction(context: Context, msg: UMessage) {
            Log.d(TAG, "dealWithCustomAction: ")
        }

        override fun openActivity(context: Context, msg: UMessage) {
            super.openActivity(context, msg)
            Log.d(TAG, "openActivity: "+msg.custom)
        }

        override fun openUrl(context: Context, msg: UMessage) {
            super.openUrl(context, msg)
            Log.d(TAG, "openUrl: "+msg.custom)
        }

        override fun launchApp(context: Context, msg: UMessage) {
            dealEvent(context, msg)
            Log.d(TAG, "launchApp: "+msg.custom)
        }
    }

    /**
     * Takes messageTypeId from the custom JSON. For example, {"messageTypeId":2} opens the message
     * path with type=2, 5 opens the cash record path with type=1, and 6 opens it with type=3. An
     * empty payload, a null result or any other id opens nothing. Gson throws on malformed JSON.
     */
    private fun dealEvent(context: Context, msg: UMessage?) {
        var temp = msg?.custom
        if (!TextUtils.isEmpty(temp)) {
            var data = Gson().fromJson(temp, MessageInfo::class.java)
            when(data?.messageTypeId){
                1-> startActivityByScheme(getSchemeUrl(context.getString(R.string.res_scheme_message_path),"type=1"),context)
                2-> startActivityByScheme(getSchemeUrl(context.getString(R.string.res_scheme_message_path),"type=2"),context)
                3-> startActivityByScheme(getSchemeUrl(context.getString(R.string.res_scheme_message_path),"type=3"),context)
                4-> startActivityByScheme(getSchemeUrl(context.getString(R.string.res_scheme_message_path),"type=4"),context)
                5-> startActivityByScheme(getSchemeUrl(context.getString(R.string.res_scheme_cash_record_path),"type=1"),context)
                6-> startActivityByScheme(getSchemeUrl(context.getString(R.string.res_scheme_cash_record_path),"type=3"),context)
            }

        }

    }

    private fun getSchemeUrl(path:String,data:String):String{

        var url = ""
        val schemeProtocol = context.getString(R.string.res_app_scheme)
        var schemeHost = context.getString(R.string.res_app_host)

        val splashPath = context.getString(R.string.res_scheme_splash_path)

        if(!checkMainActivityInStack())
            url = "${schemeProtocol}://${schemeHost}${splashPath}?data="

        url += schemeProtocol+"://"+schemeHost+path+"?"+data
        return url;
    }


    /**
     * Runs only from the registration success callback. Until registration succeeds, the custom
     * builder and click handler are not installed and push is not enabled.
     */
    private fun initSetting() {
        // SDK debug logging follows the app's build type.
        PushAgent.DEBUG = BuildConfig.DEBUG
        var pushAgent = getPushAgent()
        pushAgent.setMessageHandler(messageHandler)
        pushAgent.setNotificationClickHandler(notificationClickHandler)
        Log.d(TAG, "initSetting: " + pushAgent)
        pushAgent.enable(object : IUmengCallback {
            override
            fun onSuccess() {
                Log.d(TAG, "enableonSuccess: ")
            }

            override
            fun onFailure(code: String?, message: String?) {
                Log.d(TAG, "enableonFailure: ")
            }
        })
    }

    /**
     * On failure nothing is set up and no alias is bound, and init is the only call to this
     * method.
     */
    private fun register() {
        getPushAgent().register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String?) {
                initSetting()
                setAlias()
            }

            override fun onFailure(code: String?, message: String?) {

            }
        })
    }

    private fun startActivityByScheme(schemeUrl: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(schemeUrl))
        // NEW_TASK is required because the context passed in here may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }


    /**
     * Public wrapper that removes the current mobile's alias and ignores the result.
     */
    fun deleteAlias() {
        deleteAlias(object : UTrack.ICallBack {
            override fun onMessage(isSuccess: Boolean, message: String?) {

            }
        })
    }


    fun onStart() {
        getPushAgent().onAppStart()
    }

    fun setAlias() {
        // Runs on the IO dispatcher because user info comes from the database. GlobalScope means
        // the job is not cancelled with any lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            var dbManager = DBManage.getInstant()
            var data = dbManager.getUserInfo()

            var mobile = data.mobile
            // pushAliasEnable 0 means the alias for this mobile is not yet bound; it becomes 1
            // only once the setAlias callback reports success, so later calls do nothing until
            // the flag is reset.
            if(data.pushAliasEnable == 0 && !TextUtils.isEmpty(mobile)) {
                // Any previous binding of this mobile is removed first. setAlias is then called
                // from the delete callback whatever the result of the delete.
                deleteAlias(object : UTrack.ICallBack {
                    override fun onMessage(isSuccess: Boolean, message: String?) {
                        getPushAgent().setAlias(mobile, PUSH_TYPE, object : UTrack.ICallBack {
                            override fun onMessage(isSuccess: Boolean, message: String?) {
                                Log.d(TAG, "setAlias: ")
                                // The flag is stored only when isSuccess reports success, so a
                                // failed bind is tried again on a later call.
                                if (isSuccess) {
                                    data.pushAliasEnable = 1
                                    DBManage.getInstant().saveUserInfo(data)
                                }
                            }
                        })
                    }
                })

            }
        }
    }

    /**
     * Reads the mobile number again from the database on the calling thread. If it is empty, the
     * SDK is not called, so back is never invoked.
     */
    private fun deleteAlias(back: UTrack.ICallBack?) {
        var dbManager = DBManage.getInstant()
        var mobile = dbManager.getUserInfo().mobile
        if (!TextUtils.isEmpty(mobile)) {
            Log.d(TAG, "deleteAlias: " + mobile)
            getPushAgent().deleteAlias(mobile, PUSH_TYPE, back)
        }
    }



    /**
     * 展示消息卡片
     *
     * */
    fun showCardMessage(activity: Activity) {
        var homeName = "test"

        // Shows the in-app card for the given activity under the label in homeName. Closing the
        // card runs an empty callback.
        InAppMessageManager.getInstance(context).showCardMessage(activity, homeName, object : IUmengInAppMsgCloseCallback {
            override fun onClose() {
            }
        })
    }
}

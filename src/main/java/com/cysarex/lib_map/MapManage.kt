/*
 * Keeps one shared Baidu location client and passes the province, city and district of each usable
 * fix to the bound activity. setContext must run first: it makes the listener, options and client
 * once, makes the activity the callback and observes its lifecycle. start() then goes from the
 * location-services check to the fine-location permission request to starting the client. If
 * location services are off, a dialog sends the user to system settings. openGPSSettingFlag marks
 * that trip, and onResume picks the flow up again at the permission step.
 */
package com.cysarex.lib_map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.blankj.utilcode.util.ActivityUtils
import com.github.mrz.dialog.AndDialog
import com.yanzhenjie.permission.AndPermission

class MapManage private constructor() : LifecycleObserver {

    private val TAG: String = "MapManage"

    /**
     * 定义一个内部类，实现地图接口，目的是用于获取位置信息
     */
    class MyLocationListener : BDAbstractLocationListener() {

        /**
         * 定义一个OnLocationCallback对象，用于接口返回
         */
        var callback: OnLocationCallback? = null

        /**
         * 接收定位结果
         */
        override fun onReceiveLocation(location: BDLocation) {
            //获取定位信息，具体信息可参照类参考中BDLocation类中的说明。
            val errorCode = location.locType
            val country = location.country
            val address = location.addrStr
            val cityCode = location.cityCode
            val state = location.locTypeDescription
            // Only the province is logged here; it may be empty when no fix has been made yet.
            Log.d("MapManage", "onReceiveLocation:code= ${location.locTypeDescription},location=${location.province}")

            //无定位结果时不回调，等待之后的定位结果
            if (!TextUtils.isEmpty(location.city) && !location.city.equals("null")) {
                // With the 1000 ms scan span from getOption, results keep coming, so this can fire
                // again and again until onStop.
                callback?.onLocation(location.province, location.city, location.district)
            }
        }

    }

    /**
     * 地位SDK的角本对象
     */
    var mLocationClient: LocationClient? = null
    var locationListener: MyLocationListener? = null
    var locationOption: LocationClientOption? = null

    companion object {
        /**
         * The lazy delegate builds the singleton on first access, and every caller shares the same
         * client, listener and flag.
         */
        val instance: MapManage by lazy { MapManage() }
    }

    /**
     * 创建定位参数
     */
    fun getOption(): LocationClientOption {
        //设置定位参数
        val option = LocationClientOption() // 创建定位参数
        // 设 置 定 位 模 式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        option.setIsNeedAddress(true)
        option.setCoorType("bd09ll")
        option.setScanSpan(1000)
        option.setOpenGps(true)
        option.setLocationNotify(true)
        option.setIgnoreKillProcess(false)
        option.setIsNeedLocationDescribe(true)
        option.SetIgnoreCacheException(false)
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.setWifiCacheTimeOut(5 * 60 * 1000)
        option.setEnableSimulateGps(false)
        option.setNeedNewVersionRgc(true)

        return option
    }

    /**
     * 回调获取地址
     */
    interface OnLocationCallback {
        fun onLocation(
            province: String?,
            city: String?,
            district: String?
        )
    }

    /**
     * 绑定Activity
     * @param activity AppCompatActivity
     * @return MapManage
     */
    fun setContext(activity: AppCompatActivity?): MapManage {
        // A null or finishing activity binds nothing, and the same instance is still returned for
        // chaining.
        if (activity != null && !activity.isFinishing) {
            //初始化定位监听
            if (locationListener == null) {
                locationListener = MyLocationListener()
            }
            // The activity must implement OnLocationCallback, or this cast throws; each bind
            // replaces the earlier callback with the newest activity.
            locationListener?.callback = activity as OnLocationCallback

            //初始化定位参数
            if (locationOption == null) {
                // The options are built only on the first bind; later binds reuse this object.
                locationOption = getOption()
            }

            //定位功能角本
            if (mLocationClient == null) {
                // The client gets the application context, so the long-lived singleton does not
                // keep the activity itself.
                mLocationClient = LocationClient(activity.applicationContext)
                //设置定位参数
                mLocationClient?.setLocOption(locationOption)
                //设置监听器
                mLocationClient?.registerLocationListener(locationListener)
            }
            // Each bound activity is observed, so the resume and destroy handlers below run for
            // every one of them.
            activity.lifecycle.addObserver(this)
        }

        return this
    }


    /**
     * 检测定位服务是否开启
     * @return Boolean true 打开 false 未开启
     */
    fun isLocationEnabled(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            var locationMode = 0
            try {
                // If LOCATION_MODE cannot be read, the services are treated as off.
                locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                return false
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        } else {
            val locationProvider: String = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.LOCATION_PROVIDERS_ALLOWED
            )
            return !TextUtils.isEmpty(locationProvider)
        }
    }

    /**
     * 停止定位
     */
    fun onStop() {
        // Only the client is stopped; the listener and callback stay set, so a later start()
        // resumes delivery.
        mLocationClient?.stop()//关闭定位
    }

    /**
     * 权限申请
     */
    private fun checkPermission(context: Context) {
        // On grant the client starts only if setContext has already made it; on denial nothing
        // happens and no fix arrives.
        AndPermission.with(context)
            .runtime()
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .onGranted { mLocationClient?.start() }
            .onDenied { }
            .start()
    }

    /**
     * 启动定位按照打开GPS--定位权限申请--启动定位
     */
    fun start() {
        // With no top activity, or a finishing one, nothing is started.
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!activity.isFinishing) {
            if (isLocationEnabled(activity)) {
                //开启定位权限申请
                checkPermission(activity)
            } else {
                showRequestGPSDialog()
            }
        }
    }

    /**
     * Set just before the settings screen opens and cleared on the next resume of an observed
     * activity.
     */
    var openGPSSettingFlag = false

    /**
     * 调到GPS跳转界面
     */
    private fun openGPS() {
        val activity = ActivityUtils.getTopActivity() ?: return
        if (!activity.isFinishing) {
            // The flag is set before leaving so that the resume after returning from settings goes
            // on to the permission request.
            openGPSSettingFlag = true
            activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * 提示打开GPS
     */
    private fun showRequestGPSDialog() {
        val activity = ActivityUtils.getTopActivity() as AppCompatActivity
        AndDialog.a(activity)
                .c()
                .a(R.layout.map_dialog_location_gps)
                // The binder runs once the layout is inflated, so the settings screen opens as
                // the dialog shows.
                .a { _, _, _ -> openGPS() }
                .a()
                .i()
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestory() {
        // Dropping the callback once its own activity is destroyed stops location results from
        // reaching a destroyed activity, while the shared client and listener stay alive in the
        // singleton.
        val current = locationListener?.callback as? AppCompatActivity
        if (current?.lifecycle?.currentState == Lifecycle.State.DESTROYED) {
            locationListener?.callback = null
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        // On return from settings the permission step runs at once, without checking the location
        // mode again.
        if (openGPSSettingFlag) {
            openGPSSettingFlag = false
            checkPermission(ActivityUtils.getTopActivity())
        }
    }
}

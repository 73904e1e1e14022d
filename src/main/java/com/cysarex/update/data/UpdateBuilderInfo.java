/*
 * Holds the settings for one update check in mutable fields: URL, POST or GET, parameters, apk
 * name, host activity, callbacks, loading flag, FileProvider authority and throttle options.
 * fileProvider is built from App's package name when an instance is created, so App.getApp() must
 * already be available.
 */
package com.cysarex.update.data;

import androidx.appcompat.app.AppCompatActivity;

import com.cysarex.lib_common.App;

import update.callback.UpdateCallback;
import update.callback.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * UpdateControl reads these fields directly: it observes mActivity's lifecycle, uses openCheckTime
 * to gate throttling, and sends skip messages to mOnUpdateCallback; the interval works out to 1000
 * * 60 * 1 = 60000 ms.
 */
public class UpdateBuilderInfo {
    /**
     * 更新接口地址
     */
    public String updateUrl;

    /**
     * 是否改为post方式请求接口
     * 默认：true
     * true:  post
     * false: get
     */
    public boolean isPost = true;

    /**
     * 新版本文件名称(名称后缀为.apk)
     */
    public String apkFile;

    /**
     * 宿主Activity
     */
    public AppCompatActivity mActivity;

    /**
     * 更新回调
     */
    public UpdateCallback mOnUpdateCallback;

    /**
     * 更新回调解析
     */
    public JsonParser mOnUpdateJsonCallback;

    /**
     * 是否显示加载条
     * 默认：不显示
     */
    public boolean showLoading = false;

    /**
     * 请求参数
     */
    public Map<String, String> map = new HashMap<>();


    /** 获取provider */
    public String fileProvider = App.getApp().getPackageName()+".fileprovider";

    /**
     * 是否开启检查更新的时间判断
     */
    public  boolean openCheckTime = false;

    /**设置两次检查更新时间间隔1分钟*/
    public long intervalCheckUpdateTime_1000 = 1000 * 60 * 1;
}

/*
 * Starts an update check when constructed with a config that UpdateChecks accepts, and ties its
 * cleanup to the host activity's lifecycle. checkUpdate can throttle by comparing the current time
 * with the last check time stored in the DB config. It then sends the request through UpdateHttp,
 * with an UpdateJsonCallback bound to this instance. The static accessors let other classes read
 * the config and updater and store the dialog. ON_DESTROY cancels pending requests and sets
 * builderInfo to null, so anything reading it afterwards must handle null.
 */
package com.cysarex.update.method;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cysarex.lib_db.data.ConfigInfo;
import com.cysarex.update.R;
import com.cysarex.update.data.UpdateBuilderInfo;

import app.update.http.UpdateHttp;
import update.dialog.UpdateDialog;
import app.db.dao.DBManage;
import update.impl.UpdateChecks;
import update.impl.UpdateJsonCallback;

/***
 * 检查更新控制
 */
public class UpdateControl  implements LifecycleObserver{
    /** 更新网络请求类*/
    public UpdateHttp updater;
    /**更新配置*/
    public UpdateBuilderInfo builderInfo;
    /**更新界面显示*/
    public UpdateDialog updateView;

    /**
     * builderInfo.mActivity must be non-null here, because the lifecycle is observed before the
     * config is validated.
     */
    public UpdateControl (UpdateBuilderInfo builderInfo){
        this.builderInfo = builderInfo;
        updater = new UpdateHttp();
        // The observer is registered before validation, so destroy cleanup still runs when the
        // config is rejected and no request is sent.
        builderInfo.mActivity.getLifecycle().addObserver(this);
        if (UpdateChecks.isValidConfig(builderInfo)) {
            checkUpdate();
        }
    }

    /**
     * 页面销毁 生命周期观察者
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        // Pending requests are cancelled before the references are dropped; OkGo still reports a
        // cancelled call through onError, which UpdateJsonCallback and CallbackAdapter then skip
        // because builderInfo is null.
        if (null != updater) {
            updater.cancelAll();;
        }
        updateView = null;
        // mActivity is cleared inside the shared builderInfo object, so any other holder of that
        // object also sees null afterwards.
        builderInfo.mActivity = null;
        builderInfo = null;
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        // lastTime holds the current time in milliseconds, not the previous check time.
        long lastTime = System.currentTimeMillis();
        if (builderInfo.openCheckTime) {
            ConfigInfo configInfo = DBManage.getInstant().getConfigInfo();
            //需要检查更新，根据上一次更新的时间与当前时间的间隔(2分钟)
            if (lastTime - configInfo.lastCheckUpdateTime < 120000L) {
                // Example: a stored time of 1,000,000 and a current time of 1,090,000 differ by
                // 90,000 < 120,000, so "no new version" is reported and the stored time stays
                // unchanged.
                builderInfo.mOnUpdateCallback.onMessage(builderInfo.mActivity.getString(R.string.update_no_new_version));
                return;
            } else {
                // 记录上一次更新时间
                configInfo.lastCheckUpdateTime = lastTime;
                //保存配置数据
                DBManage.getInstant().saveConfigInfo(configInfo);
            }
        }
        // 请求更新数据
        updater.request(builderInfo,new UpdateJsonCallback(this));
    }

    /**
     * These static accessors expose the instance fields; after ON_DESTROY, getBuilderInfo and
     * getUpdateView return null.
     */
    public static UpdateBuilderInfo getBuilderInfo(UpdateControl control) {
        return control.builderInfo;
    }

    public static UpdateHttp getUpdater(UpdateControl control) {
        return control.updater;
    }

    public static UpdateDialog getUpdateView(UpdateControl control) {
        return control.updateView;
    }

    public static void setUpdateView(UpdateControl control, UpdateDialog updateView) {
        control.updateView = updateView;
    }
}

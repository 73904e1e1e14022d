package com.cysarex.lib_mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.lifecycle.LifecyclePresenter;

/**
 * <p>
 *     mvp 接口基础类
 * </p>
 */
public interface IPresenter<V> extends LifecyclePresenter<V> {
    /**
     * 当宿主创建时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();

    /**
     * 当宿主即将可见时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();

    /**
     * 当宿主可见/继续时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();

    /**
     * 当宿主被覆盖/暂停时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();

    /**
     * 当宿主被停止时回调
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

    /**
     * 销毁Presenter
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView();


}

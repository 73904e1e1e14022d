/*
 * Presenter contract whose methods are bound to lifecycle events by @OnLifecycleEvent. Once the
 * presenter is added as an observer of a Lifecycle, each method is called on its matching event,
 * with detachView on destroy.
 */
package app.mvp.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecyclePresenter<V> extends LifecycleObserver {

    /**
     * Presenter 解绑View ，可做释放内存的操作
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView();


    /**
     * 生命周期 创建
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate();


    /**
     * 生命周期 启动
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart();


    /**
     * 生命周期 恢复
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume();


    /**
     * 生命周期 挂起
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause();


    /**
     * 生命周期 停止
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop();

}

/*
 * Builds an instance of a given class through a reflected constructor and reports the outcome to a
 * ValueCallback as a Pair of (instance, error). run resolves the constructor on the calling
 * thread, then posts a ConstructorRunnable to the front of the main looper's queue, where the
 * object is actually created. Any failure before posting skips the post and reports (null,
 * throwable) at once.
 */
package app.webview.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.core.CoreFactory;

import java.lang.reflect.Constructor;

/**
 * 通过反射在主线程构造WebView，结果通过callback返回<br>
 */
public final class ConstructorInvoker implements Runnable {

    /**
     * 指定类
     */
    public final Class targetClass;

    /**
     * 指定一组构造函数的参数类型
     */
    public final Class[] parameterTypes;

    /**
     * 指定调用的参数
     */
    public final Object[] args;

    /**
     * 接收结果的回调
     */
    public final ValueCallback callback;

    public ConstructorInvoker(final Class targetClass, final Class[] parameterTypes,
                              final Object[] args, final ValueCallback callback) {
        this.targetClass = targetClass;
        this.parameterTypes = parameterTypes;
        this.args = args;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            // getDeclaredConstructor also finds non-public constructors, and the following
            // setAccessible call lets them be invoked.
            Constructor declaredConstructor = targetClass.getDeclaredConstructor(parameterTypes);
            declaredConstructor.setAccessible(true);

            // 构造在主线程执行
            Handler handler = new Handler(Looper.getMainLooper());
            ConstructorRunnable runnable = new ConstructorRunnable(this, declaredConstructor);

            // If the core is initialized but reports core type 0, this throws; the catch below
            // turns it into an error callback and nothing is posted.
            if (CoreFactory.isInitialized() && WebView.getCoreType() == 0) {
                throw new RuntimeException("coreType is not valid. init maybe failed.");
            }
            // Posting at the front of the queue makes construction run before main-thread messages
            // that are already pending.
            handler.postAtFrontOfQueue(runnable);
        } catch (Throwable tr) {
            // On this path the callback runs on whichever thread called run, not on the main
            // thread.
            callback.onReceiveValue(new Pair<>(null, tr));
        }
    }
}

/*
 * Main-thread half of ConstructorInvoker: calls the constructor with the invoker's args, then
 * reports either (webView, null) on success or (null, throwable) on any failure to the invoker's
 * callback.
 */
package app.webview.wrapper;

import android.util.Pair;

import com.uc.webview.export.WebView;

import java.lang.reflect.Constructor;

public final class ConstructorRunnable implements Runnable {

    /**
     * 提供参数和回调的调用方
     */
    public final ConstructorInvoker invoker;

    /**
     * 指定调用的构造函数
     */
    public final Constructor constructor;

    public ConstructorRunnable(ConstructorInvoker invoker, final Constructor constructor) {
        this.invoker = invoker;
        this.constructor = constructor;
    }

    @Override
    public final void run() {
        try {
            // If the target class is not a WebView, the cast throws; the catch reports that error
            // like any constructor failure.
            WebView webView = (WebView) constructor.newInstance(invoker.args);
            invoker.callback.onReceiveValue(new Pair<>(webView, null));
        } catch (Throwable tr) {
            invoker.callback.onReceiveValue(new Pair<>(null, tr));
        }
    }
}

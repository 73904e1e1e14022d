/*
 * Receives platform WebChromeClient callbacks and passes them to a WebChromeClientCompat delegate,
 * replacing the platform WebView argument with the export WebView given to the constructor.
 * Platform result and callback objects are wrapped in small adapters, so the delegate only sees
 * wrapper types. Window creation swaps in a wrapper transport and copies the delegate's chosen
 * view back out. The legacy single-file chooser is routed through the newer onShowFileChooser
 * path, with openFileChooser as the fallback.
 */
package app.webkit.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.uc.webview.export.WebView;

import app.webview.wrapper.GeolocationPermissionsWrapper;
import app.webview.wrapper.WebChromeClientCompat;
import app.webview.wrapper.iface.ChromeClientInterface;
import app.webview.wrapper.iface.WebViewFlags;

public final class WebChromeClientWrapper extends ChromeClientAdapter implements ChromeClientInterface {
    /**
     * Both inherited fields must be set here, because ChromeClientAdapter.onShowFileChooser reads
     * them too.
     */
    public WebChromeClientWrapper(WebView webView, WebChromeClientCompat delegate) {
        this.webView = webView;
        this.delegate = delegate;
    }

    /**
     * Passes the hide notification on only when the platform supplied a callback, so a null
     * callback is tolerated.
     */
    final class CustomViewCallbackAdapter implements WebChromeClientCompat.CustomViewCallback {
        public WebChromeClient.CustomViewCallback callback;

        public CustomViewCallbackAdapter(WebChromeClient.CustomViewCallback callback) {
            this.callback = callback;
        }

        @Override
        public final void onCustomViewHidden() {
            if (callback != null) {
                callback.onCustomViewHidden();
            }
        }
    }

    @Override
    public final void onCloseWindow(android.webkit.WebView window) {
        delegate.onCloseWindow(this.webView);
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage cm) {
        return delegate.onConsoleMessage(cm);
    }

    @Override
    public final boolean onCreateWindow(android.webkit.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // The platform expects the new window's WebView to be placed in the transport carried by
        // resultMsg.
        android.webkit.WebView.WebViewTransport transport = (android.webkit.WebView.WebViewTransport) resultMsg.obj;
        // A wrapper transport lets the delegate hand back an export WebView. It travels in a
        // message targeted at a CreateWindowHandler on the main looper.
        WebView.d_2 transport2 = webView.new d_2();
        Message msg = Message.obtain(new CreateWindowHandler(this, Looper.getMainLooper()));
        msg.obj = transport2;
        // Flag is set only while the delegate creates the new window
        WebViewFlags.inCreateWindow = 1;
        boolean result = delegate.onCreateWindow(webView, isDialog, isUserGesture, msg);
        WebViewFlags.inCreateWindow = 0;
        // The delegate's view is unwrapped to its platform core view. If the delegate supplied
        // none, the platform transport is set to null.
        if (transport2.a() == null) {
            transport.setWebView(null);
        } else {
            transport.setWebView((android.webkit.WebView) transport2.a().getCoreView());
        }
        // resultMsg is sent only when a view was actually installed, so a delegate that declines
        // leaves the platform message unsent. The delegate's return value is reported either way.
        if (transport.getWebView() != null) {
            resultMsg.sendToTarget();
        }
        return result;
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        delegate.onGeolocationPermissionsHidePrompt();
    }

    /**
     * The platform callback is wrapped, and the adapter ignores invoke when that callback is null.
     */
    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        delegate.onGeolocationPermissionsShowPrompt(origin, new GeolocationCallbackAdapter(callback));
    }

    @Override
    public final void onHideCustomView() {
        delegate.onHideCustomView();
    }

    /**
     * Each JavaScript dialog hook wraps the platform result so the delegate can confirm or cancel
     * it. The boolean return tells the platform whether the delegate handles the dialog.
     */
    @Override
    public final boolean onJsAlert(android.webkit.WebView view, String url, String message, JsResult result) {
        return delegate.onJsAlert(this.webView, url, message, new JsResultAdapter(result));
    }

    @Override
    public final boolean onJsBeforeUnload(android.webkit.WebView view, String url, String message, JsResult result) {
        return delegate.onJsBeforeUnload(this.webView, url, message, new JsResultAdapter(result));
    }

    @Override
    public final boolean onJsConfirm(android.webkit.WebView view, String url, String message, JsResult result) {
        return delegate.onJsConfirm(this.webView, url, message, new JsResultAdapter(result));
    }

    @Override
    public final boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return delegate.onJsPrompt(this.webView, url, message, defaultValue, new JsPromptResultAdapter(result));
    }

    @Override
    public final void onProgressChanged(android.webkit.WebView view, int progress) {
        delegate.onProgressChanged(this.webView, progress);
    }

    @Override
    public final void onReceivedIcon(android.webkit.WebView view, Bitmap favicon) {
        delegate.onReceivedIcon(this.webView, favicon);
    }

    @Override
    public final void onReceivedTitle(android.webkit.WebView view, String title) {
        delegate.onReceivedTitle(this.webView, title);
    }

    @Override
    public final void onReceivedTouchIconUrl(android.webkit.WebView view, String url, boolean precomposed) {
        delegate.onReceivedTouchIconUrl(this.webView, url, precomposed);
    }

    @Override
    public final void onRequestFocus(android.webkit.WebView view) {
        delegate.onRequestFocus(this.webView);
    }

    /**
     * The platform view is passed as is; only the callback is wrapped.
     */
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        delegate.onShowCustomView(view, new CustomViewCallbackAdapter(callback));
    }

    private void chooseFile(ValueCallback<Uri> uploadMsg, String acceptType, String captureType) {
        if (!delegate.onShowFileChooser(this.webView, new FileChooserCallback(this, uploadMsg),
                new DefaultFileChooserParams(this, acceptType, captureType))) {
            delegate.openFileChooser(uploadMsg);
        }
    }

    @Override
    public final void onFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String captureType) {
        chooseFile(valueCallback, acceptType, captureType);
    }

    @Override
    public final void onFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        chooseFile(valueCallback, acceptType, null);
    }

    @Override
    public final void onFileChooser(ValueCallback<Uri> valueCallback) {
        chooseFile(valueCallback, null, null);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        return delegate.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        return delegate.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> callback) {
        delegate.getVisitedHistory(callback);
    }

    /**
     * Forwards the permission decision to the platform callback, skipping the call when that
     * callback is null.
     */
    final class GeolocationCallbackAdapter implements GeolocationPermissionsWrapper.GeolocationPromptCallback {
        public GeolocationPermissions.Callback callback;

        public GeolocationCallbackAdapter(GeolocationPermissions.Callback callback) {
            this.callback = callback;
        }

        @Override
        public final void invoke(String origin, boolean allow, boolean retain) {
            if (callback != null) {
                callback.invoke(origin, allow, retain);
            }
        }
    }
}

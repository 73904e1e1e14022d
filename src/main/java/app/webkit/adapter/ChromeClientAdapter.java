/*
 * Bridges the platform file chooser callback to a WebChromeClientCompat delegate. Neither public
 * field is set here, so both delegate and webView must be assigned before the platform calls
 * onShowFileChooser; WebChromeClientWrapper sets them in its constructor. The platform params are
 * wrapped in an inner class whose getters each forward to the wrapped object.
 */
package app.webkit.adapter;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.uc.webview.export.WebView;

import app.webview.wrapper.WebChromeClientCompat;
import app.webview.wrapper.keep.KeepMethodMarker;

public class ChromeClientAdapter extends WebChromeClient {
    public WebChromeClientCompat delegate;
    public WebView webView;

    /**
     * The delegate receives the stored export WebView rather than the platform view passed in, and
     * its boolean result goes back to the platform unchanged. A null params object stays null
     * instead of being wrapped.
     */
    @Override
    @KeepMethodMarker
    public boolean onShowFileChooser(android.webkit.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        WebChromeClientCompat.FileChooserParams params = (fileChooserParams == null)?null:new FileChooserParamsAdapter(fileChooserParams);
        return delegate.onShowFileChooser(this.webView, filePathCallback, params);
    }

    /**
     * Every getter reads through to the wrapped platform params at call time, so values are never
     * cached here.
     */
    final class FileChooserParamsAdapter extends WebChromeClientCompat.FileChooserParams {
        public FileChooserParams params;

        public FileChooserParamsAdapter(FileChooserParams fileChooserParams) {
            this.params = fileChooserParams;
        }

        @Override
        public final Intent createIntent() {
            return params.createIntent();
        }

        @Override
        public final String[] getAcceptTypes() {
            return params.getAcceptTypes();
        }

        @Override
        public final String getFilenameHint() {
            return params.getFilenameHint();
        }

        @Override
        public final int getMode() {
            return params.getMode();
        }

        @Override
        public final CharSequence getTitle() {
            return params.getTitle();
        }

        @Override
        public final boolean isCaptureEnabled() {
            return params.isCaptureEnabled();
        }
    }
}

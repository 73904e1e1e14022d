package app.webview.wrapper;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.uc.webview.export.WebView;

import app.webview.sdk.wrapper.annotation.PublicApi;

/**
 * Compatible WebChrome client, to compatible with UC and WebKit.<br>
 */
@PublicApi
@SuppressLint("HandlerLeak")
public class WebChromeClientCompat {
    /**
     * Notify the host application to handle JS Alert.
     *
     * @param view          The WebView that initiated the callback.
     * @param url           The URL of page.
     * @param message       The message displayed in the dialog.
     * @param cancelWrapper {@link JsDialogCallback#confirm()} or {@link JsDialogCallback#cancel()}
     * @return {@code true}
     * To suppress the JavaScript alert dialog construction.
     */
    public boolean onJsAlert(WebView view, String url, String message,
                             JsDialogCallback cancelWrapper) {
        return false;
    }

    /**
     * Notify the host application to handle JS Confirm.
     *
     * @param view   The WebView that initiated the callback.
     * @param url    The URL of page.
     * @param cancel The message displayed in the dialog.
     * @param result {@link JsDialogCallback#confirm()} or {@link JsDialogCallback#cancel()}
     * @return true to suppress the JavaScript dialog construction
     */
    public boolean onJsConfirm(WebView view, String url, String cancel,
                               JsDialogCallback result) {
        return false;
    }

    /**
     * Tell the host application the current progress of loading a page.
     *
     * @param view        The WebView that initiated the callback.
     * @param progressInt The current progress
     */
    public void onProgressChanged(WebView view, int progressInt) {
    }

    /**
     * Notify the host application to handle JS Prompt.
     *
     * @param view        The WebView that initiated the callback.
     * @param url         The URL of page.
     * @param message     The message displayed in the dialog.
     * @param defaultText The initial value of the input field.
     * @param result      {@link JsPromptCallback}
     * @return true to suppress the JavaScript prompt dialog construction
     */
    public boolean onJsPrompt(WebView view, String url, String message,
                              String defaultText, JsPromptCallback result) {
        return false;
    }

    /**
     * Notify the host application to handle JS onBeforeUnload.
     *
     * @param view        The WebView that initiated the callback.
     * @param url         The URL of page.
     * @param message     The message displayed in the dialog.
     * @param cancelWrapper {@link JsDialogCallback#confirm()} or {@link JsDialogCallback#cancel()}
     * @return true to suppress the JavaScript  dialog construction
     */
    public boolean onJsBeforeUnload(WebView view, String url,
                                    String message, JsDialogCallback cancelWrapper) {
        return false;
    }

    /**
     * Open a file chooser. By default no file is chosen.
     *
     * @param uploadFile A ValueCallback to set the URI of the file to upload.
     */
    @Deprecated
    public void openFileChooser(ValueCallback<Uri> uploadFile) {
        uploadFile.onReceiveValue(null);
    }


    /**
     * Notify the host application of the url for an apple-touch-icon.
     *
     * @param view      The WebView that initiated the callback.
     * @param url       The icon url.
     * @param precomposed {@code true} if the url is for a precomposed touch icon.
     */
    public void onReceivedTouchIconUrl(WebView view, String url,
                                       boolean precomposed) {
    }

    /**
     * Callback interface, passed to onShowCustomView.
     */
    @PublicApi
    public interface CustomViewCallback {

        /**
         * Invoked when the host application dismisses the custom view.
         */
        void onCustomViewHidden();
    }

    /**
     * Notify the host application that the current page has an associated favicon.
     *
     * @param view The WebView that initiated the callback.
     * @param icon The favicon for the current page.
     */
    public void onReceivedIcon(WebView view, Bitmap icon) {

    }

    /**
     * Notify the host application that the current page has an associated html title.
     *
     * @param view  The WebView that initiated the callback.
     * @param title The title for the current page.
     */
    public void onReceivedTitle(WebView view, String title) {

    }

    /**
     * @param page The WebView that initiated the callback.
     */
    public void onCloseWindow(WebView page) {
    }

    /**
     * Add a new window.
     *
     * @param view              The WebView that initiated the callback.
     * @param isDialog          Whether the window use Dialog style.
     * @param isUserGesture     Whether the window was initiated by user gesture.
     * @param resultMsg         This message will be sent when the new window is used.
     * @return true if the host application will create a new view.
     */
    public boolean onCreateWindow(WebView view, boolean isDialog,
                                  boolean isUserGesture, Message resultMsg) {
        return false;
    }

    /**
     * Tell the client to show a custom view.
     *
     * @param view     is the view to be shown.
     * @param callback is the callback to be invoked if and when the view
     *                 is dismissed.
     */
    public void onShowCustomView(View view, CustomViewCallback callback) {
    }

    /**
     * Invoked to request the host application dismiss the custom view.
     */
    public void onHideCustomView() {
    }

    /**
     * Invoked when the web page uses JavaScript to change the focus control.
     */
    public void onRequestFocus(WebView webView) {

    }

    /**
     * Invoked when a new console message is available.
     */
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    /**
     * Return an appropriate resource for a missing video poster. Returns {@code null} by default.
     */
    public Bitmap getDefaultVideoPoster() {
        return null;
    }

    /**
     * Return an appropriate resource for a loading video progress view. Returns {@code null} by default.
     */
    public View getVideoLoadingProgressView() {
        return null;
    }

    /**
     * Does nothing by default.
     */
    public void getVisitedHistory(ValueCallback<String[]> callback) {

    }

    /**
     * Notify JS for geolocation permission state
     */
    public void onGeolocationPermissionsHidePrompt() {
    }

    /**
     * Notify the host application that web content from the specified
     * origin is attempting to use the Geolocation API.
     *
     * @param origin   The origin of the web content attempting to use the
     *                 Geolocation API.
     * @param callback The callback to use to set the permission state for
     *                 the origin.
     */
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissionsWrapper.GeolocationPromptCallback callback) {
    }

    @PublicApi
    public static abstract class FileChooserParams {
        public static final int MODE_OPEN = 0;

        public static final int MODE_OPEN_MULTIPLE = 1;

        public static final int MODE_SAVE = 2;

        public static final int MODE_UNKNOWN = 3;

        /**
         * Parses the chooser result into the chosen URIs.
         * Only result code -1 yields URIs, taken from the data or the clip data.
         */
        public static Uri[] parseResult(int resultCode, Intent intent) {
            Uri[] result = null;
            if (resultCode == 0) {
                return null;
            }
            if (resultCode != -1 || intent == null) {
                return null;
            }
            Uri data = intent.getData();
            int index = 0;
            if (data == null) {
                if (Build.VERSION.SDK_INT >= 18) {
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        result = new Uri[clipData.getItemCount()];
                        for (; index < clipData.getItemCount(); index++) {
                            result[index] = clipData.getItemAt(index).getUri();
                        }
                    }
                }
            } else {
                result = new Uri[]{data};
            }
            return result;
        }

        /**
         * Get the file chooser mode
         */
        public abstract int getMode();

        /**
         * Get the title to use for this type of file picker
         */
        public abstract CharSequence getTitle();

        /**
         * Get the accepted types.
         */
        public abstract String[] getAcceptTypes();

        /**
         * File name of a default selection if specified
         * or null.
         */
        public abstract String getFilenameHint();

        /**
         * Return an intent to choose a file.
         */
        public abstract Intent createIntent();

        /**
         * Returns preference for a live media capture value (e.g. camera, microphone)
         */
        public abstract boolean isCaptureEnabled();
    }

    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClientCompat.FileChooserParams fileChooserParams) {
        return false;
    }
}

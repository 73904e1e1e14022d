package com.cysarex.lib_webview.connect.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.lib_mvp.view.BaseActivity;
import com.cysarex.lib_res.data.JsDataInfo;
import com.cysarex.lib_webview.R;
import com.cysarex.lib_webview.connect.presenter.JsBridgePresenter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.mrz.dialog.AndDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.io.File;

import app.loading.dialog.LoadingDialog;
import app.webview.client.ApplyAgentServiceNavigator;
import app.webview.client.CallPhoneHandler;
import app.webview.client.CallbackInfoHandler;
import app.webview.client.DataInfoHandler;
import app.webview.client.DownloadStartListener;
import app.webview.client.FileChooserChromeClient;
import app.webview.client.ImageSaveCallback;
import app.webview.client.PaymentTipBinder;
import app.webview.client.RefreshInfoHandler;
import app.webview.client.UrlOverrideClient;
import app.webview.client.UserIdUrlHandler;
import app.webview.contract.IJsBridgeContract;

/**
 * Web page ("url" extra) in a BridgeWebView whose page can call the app's handlers
 * (app/webview/client). Payment and other non-web schemes leave the page for their apps
 * (UrlOverrideClient), downloads are saved after the storage permission, and the page's file
 * chooser is answered from the system's content picker.
 */
@Route(path = "/JsBridgeActivity/JsBridgeActivity")
public class JsBridgeActivity extends BaseActivity<IJsBridgeContract.Presenter> implements IJsBridgeContract.View {

    private static final String TAG = "JsBridgeActivity";
    /**
     * Matched in onActivityResult; other results are left to the base class.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x21;

    @Autowired(name = "url")
    public String url = "";

    /**
     * Public so the handlers in app.webview.client, which get this activity, can reach them.
     */
    public BridgeWebView webView;
    public ProgressBar progressBar;
    public LoadingDialog loadingDialog;
    /** The data of the page's latest handler call. */
    public JsDataInfo jsData;
    /**
     * Query text appended to an Alipay link (UrlOverrideClient); UserIdUrlHandler fills it from the
     * "user_id" part of a URL the page asks to load. Empty until then.
     */
    public String userId = "";

    /** The answer to the page's latest dial, load or reload call; runCallback answers it. */
    private CallBackFunction callback;
    /**
     * Answer for the Uri[] form of the page's file chooser.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Answer for the single-Uri form; onActivityResult answers this one only when filePathCallback
     * is null.
     */
    private ValueCallback<Uri> uploadMessage;

    @Override
    public IJsBridgeContract.Presenter createPresenter() {
        return new JsBridgePresenter(this);
    }

    @Override
    public int onLayout() {
        return R.layout.webview_activity_js_bridge;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_horizontal);

        // Settings and clients are set before initData loads the first URL, so that page already
        // runs under them.
        applyPageSettings(webView);

        webView.setWebViewClient(new UrlOverrideClient(this, webView));
        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));

        // The page calls these by name; the tree does not hold the names its pages use, so each
        // handler is registered under its class's name without "Handler"/"Navigator".
        webView.registerHandler("userIdUrl", new UserIdUrlHandler(this));
        // Each handler gets this activity and reaches its fields through the static methods below.
        webView.registerHandler("callPhone", new CallPhoneHandler(this));
        webView.registerHandler("dataInfo", new DataInfoHandler(this));
        webView.registerHandler("refreshInfo", new RefreshInfoHandler(this));
        webView.registerHandler("applyAgentService", new ApplyAgentServiceNavigator(this));
        webView.registerHandler("callbackInfo", new CallbackInfoHandler(this));
    }

    /** The settings the app's JS pages need (JavaScript, DOM storage, files, mixed content). */
    static void applyPageSettings(android.webkit.WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void initData() {
        setToolbarTitle("");
        // Null or empty url leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Appends a (URL-encoded) query part to userId. */
    public void appendUrl(String section) {
        // Each call adds to the text already there; repeated calls concatenate.
        userId = userId + section;
    }

    /**
     * Static setters let the handlers reach private fields; a new function replaces the one kept
     * before.
     */
    public static void setCallback(JsBridgeActivity activity, CallBackFunction function) {
        activity.callback = function;
    }

    /**
     * Answers the page's kept call (see callback) with the data that the page's callback call
     * sends, once; then answers the callback call itself with the same data.
     */
    public static void runCallback(JsBridgeActivity activity, JsDataInfo data, CallBackFunction function) {
        // Gson gives "null" for a null data.
        String answer = new Gson().toJson(data);
        // The kept call is answered once and then cleared, so a second callback call does not
        // answer it again.
        if (activity.callback != null) {
            activity.callback.onCallBack(answer);
            activity.callback = null;
        }
        // function must not be null.
        function.onCallBack(answer);
    }

    /** Opens the page the data names in another bridge screen. */
    public static void openPage(JsBridgeActivity activity, JsDataInfo data) {
        // No data or no url: nothing opens.
        if (data != null && !TextUtils.isEmpty(data.url)) {
            // A new bridge screen on top; this one stays below it.
            ARouter.getInstance().build("/JsBridgeActivity/JsBridgeActivity")
                    .withString("url", data.url)
                    .navigation(activity);
        }
    }

    /** Reloads the page at the page's request. */
    public static void reloadPage(JsBridgeActivity activity, JsDataInfo data, CallBackFunction function) {
        // Kept so a later runCallback answers the reload call; it replaces any call kept before.
        activity.callback = function;
        activity.webView.reload();
    }

    /** Hands an Alipay link to Alipay; without Alipay a dialog asks to install it. */
    public static void startAlipay(JsBridgeActivity activity, String url) {
        if (!openView(activity, url)) {
            AndDialog.a(activity).c()
                    .a(R.layout.res_common_dialog_2)
                    .a(PaymentTipBinder.INSTANCE)
                    .a()
                    .i();
        }
    }

    /**
     * Without an app for the link, this only logs it.
     */
    public static void openWxPay(JsBridgeActivity activity, String url) {
        openView(activity, url);
    }

    /** A link of another app's scheme, opened by that app. */
    public static void openExternal(JsBridgeActivity activity, String url) {
        // Without an app for the link, this only logs it.
        openView(activity, url);
    }

    private static boolean openView(JsBridgeActivity activity, String url) {
        try {
            // A link no app handles throws ActivityNotFoundException, which becomes false.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens " + url);
            return false;
        }
    }

    /** Saves the download to the public Download folder under the name the server gives it. */
    public static void downloadFile(JsBridgeActivity activity, String url, String contentDisposition, String mimetype) {
        // Name from Content-Disposition, else from the URL path, with an extension from the MIME
        // type.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        // The public Download folder, not FileConfig's app folder.
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The request runs asynchronously; ImageSaveCallback handles the saved file.
        OkGo.<File>get(url).execute(new ImageSaveCallback(activity, dir, fileName));
    }

    public static void setLoadingDialog(JsBridgeActivity activity, LoadingDialog dialog) {
        activity.loadingDialog = dialog;
    }

    public static void showToast(JsBridgeActivity activity, String message) {
        activity.showToast(message);
    }

    public static void setFilePathCallback(JsBridgeActivity activity, ValueCallback<Uri[]> callback) {
        activity.filePathCallback = callback;
    }

    public static void setUploadMessage(JsBridgeActivity activity, ValueCallback<Uri> callback) {
        activity.uploadMessage = callback;
    }

    /** The system's content picker; its answer goes to the page in onActivityResult. */
    public static void startFileChooser(JsBridgeActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Any file type, only ones that can be opened as a stream.
        intent.setType("*/*");
        // With a null title the chooser shows the system's default one.
        activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests are not answered here.
        if (requestCode != REQUEST_FILE_CHOOSER) {
            return;
        }
        // The page must always get an answer (null when cancelled), or its chooser stays blocked.
        if (filePathCallback != null) {
            // parseResult gives null when cancelled or when no data comes back.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        } else if (uploadMessage != null) {
            // The single-Uri form gets null unless the pick succeeded with data.
            uploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            uploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first; only then does the screen close.
        if (!goBackInPage(webView)) {
            super.onBackPressed();
        }
    }

    /** Goes back in the page's history; false when there is no page or no history. */
    static boolean goBackInPage(android.webkit.WebView webView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Runs after the base release; a null webView is skipped.
        releaseWebView(webView);
    }

    /** Stops the page, takes its view out of the layout and destroys it. */
    static void releaseWebView(android.webkit.WebView webView) {
        if (webView != null) {
            // Stop loading first, so nothing arrives on a view being torn down.
            webView.stopLoading();
            ViewParent parent = webView.getParent();
            // The view is taken out of the layout before destroy.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.removeAllViews();
            // After destroy the view must not be used again.
            webView.destroy();
        }
    }
}

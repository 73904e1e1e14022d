package com.cysarex.lib_webview.connect.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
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
import app.webview.client.ImageDownloadCallback;
import app.webview.client.JsCallbackHandler;
import app.webview.client.JsDataHandler;
import app.webview.client.JsDialPhoneHandler;
import app.webview.client.JsPayHandler;
import app.webview.client.JsShareHandler;
import app.webview.client.KeCaiDownloadListener;
import app.webview.client.KeCaiUserIdUrlHandler;
import app.webview.client.PayUrlInterceptClient;
import app.webview.client.PaymentTipBinder;
import app.webview.client.WebViewChromeClient;
import app.webview.contract.IJsBridgeContract;

/**
 * The KeCai web page ("url" extra; LinkUrlControl opens links holding "Koperindex" here) in a
 * BridgeWebView whose page calls the app's Js* handlers (app/webview/client); a handler's answer
 * goes back to the page as the data the app read, in JSON. Alipay, WeChat pay and QQ login links
 * are handed to their apps (PayUrlInterceptClient), downloads are saved after the storage
 * permission, and the page's file chooser is answered from the system's content picker.
 */
@Route(path = "/KeCaiWebActivity/KeCaiWebActivity")
public class KeCaiWebActivity extends BaseActivity<IJsBridgeContract.Presenter> implements IJsBridgeContract.View {

    private static final String TAG = "KeCaiWebActivity";
    /**
     * Matched in onActivityResult; other results are left to the base class.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x22;

    @Autowired(name = "url")
    public String url = "";

    public BridgeWebView webView;
    public ProgressBar mProgressBar;
    public TextView mTvTitle;
    /**
     * Public so the chrome client can set them; onActivityResult answers and clears them.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Query text appended to the links handed to other apps; KeCaiUserIdUrlHandler fills it from
     * the "user_id" part of a URL the page asks to load. Empty until then.
     */
    public String userId = "";

    /**
     * The data of the page's latest call, through getJsData and setJsData.
     */
    private JsDataInfo jsData;
    /** The answer to the page's latest dial or user-id call. */
    private CallBackFunction callback;
    private LoadingDialog loadingDialog;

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
        mProgressBar = findViewById(R.id.progress_horizontal);
        mTvTitle = findViewById(R.id.tv_toolbar_title);

        // Same page settings as the bridge screen, set before initData loads the first URL.
        JsBridgeActivity.applyPageSettings(webView);

        // Set before the first load, so every link the page opens passes the interceptor.
        webView.setWebViewClient(new PayUrlInterceptClient(this, webView));
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setDownloadListener(new KeCaiDownloadListener(this));

        // The tree does not hold the names the pages call; each handler is registered under its
        // class's name without "Js"/"Handler".
        webView.registerHandler("callback", new JsCallbackHandler(this));
        // Each handler gets this activity and calls back through its public methods.
        webView.registerHandler("data", new JsDataHandler(this));
        webView.registerHandler("dialPhone", new JsDialPhoneHandler(this));
        webView.registerHandler("pay", new JsPayHandler(this));
        webView.registerHandler("share", new JsShareHandler(this));
        webView.registerHandler("keCaiUserIdUrl", new KeCaiUserIdUrlHandler(this));
    }

    @Override
    public void initData() {
        setToolbarTitle("");
        if (!TextUtils.isEmpty(url)) {
            // Null or empty url leaves the page blank.
            webView.loadUrl(url);
        }
    }

    public JsDataInfo getJsData() {
        return jsData;
    }

    /**
     * The instance and static setters write the same field.
     */
    public void setJsData(JsDataInfo data) {
        jsData = data;
    }

    public static void setJsData(KeCaiWebActivity activity, JsDataInfo data) {
        activity.jsData = data;
    }

    public void setCallback(CallBackFunction function) {
        callback = function;
    }

    /**
     * The instance and static setters write the same field; a new function replaces the kept one.
     */
    public static void setCallback(KeCaiWebActivity activity, CallBackFunction function) {
        activity.callback = function;
    }

    /** Keeps the page's function for later answers and answers it now with the data read. */
    public void callback(JsDataInfo data, CallBackFunction function) {
        // Replaces any function kept before, then answers right away.
        callback = function;
        sendCallback(data, function);
    }

    /** Answers the page's call with the data the app read from it, in JSON. */
    public void sendCallback(JsDataInfo data, CallBackFunction function) {
        if (function != null) {
            // Without a function nothing is sent; a null data goes as "null".
            function.onCallBack(new Gson().toJson(data));
        }
    }

    /** Opens the payment page the data names; its app links leave through PayUrlInterceptClient. */
    public void pay(JsDataInfo data) {
        if (data != null && !TextUtils.isEmpty(data.url)) {
            // Loads in this WebView, so the payment page's app links reach PayUrlInterceptClient.
            webView.loadUrl(data.url);
        }
    }

    /** Appends a (URL-encoded) query part to userId. */
    public void appendUrl(String section) {
        // Each call adds to the text already there; repeated calls concatenate.
        userId = userId + section;
    }

    /**
     * The query text built by appendUrl; empty until the page sends a user id.
     */
    public String getQueryParams() {
        return userId;
    }

    /** Hands an Alipay link to Alipay; without Alipay a dialog asks to install it. */
    public void startAlipay(String url) {
        if (!openView(url)) {
            AndDialog.a(this).c()
                    .a(R.layout.res_common_dialog_2)
                    .a(PaymentTipBinder.INSTANCE)
                    .a()
                    .i();
        }
    }

    public void startWeixinPay(String url) {
        // Without WeChat this only logs the link.
        openView(url);
    }

    public void startQqLogin(String url) {
        // Without QQ this only logs the link.
        openView(url);
    }

    private boolean openView(String url) {
        try {
            // A link no app handles throws ActivityNotFoundException, which becomes false.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app opens " + url);
            return false;
        }
    }

    /** Saves the download to the public Download folder under the name the server gives it. */
    public static void downloadFile(KeCaiWebActivity activity, String url, String contentDisposition, String mimetype) {
        // Name from Content-Disposition, else from the URL path, with an extension from the MIME
        // type.
        String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The request runs asynchronously; ImageDownloadCallback handles the saved file.
        OkGo.<File>get(url).execute(new ImageDownloadCallback(activity, dir, fileName));
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public void setLoadingDialog(LoadingDialog dialog) {
        loadingDialog = dialog;
    }

    /** The system's content picker for any file. */
    public static Intent fileChooserIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        return intent;
    }

    /** Opens the picker; its answer goes to the page in onActivityResult. */
    public void openFileChooserActivity() {
        // With a null title the chooser shows the system's default one.
        startActivityForResult(Intent.createChooser(fileChooserIntent(), null), REQUEST_FILE_CHOOSER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests are not answered here.
        if (requestCode != REQUEST_FILE_CHOOSER) {
            return;
        }
        // The page must always get an answer (null when cancelled), or its chooser stays blocked.
        if (mFilePathCallback != null) {
            // parseResult gives null when cancelled or when no data comes back.
            mFilePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mFilePathCallback = null;
        } else if (mUploadMessage != null) {
            // The single-Uri form gets null unless the pick succeeded with data.
            mUploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            mUploadMessage = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first; only then does the screen close.
        if (!JsBridgeActivity.goBackInPage(webView)) {
            super.onBackPressed();
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Runs after the base release; the shared teardown stops, detaches and destroys the view.
        JsBridgeActivity.releaseWebView(webView);
    }
}

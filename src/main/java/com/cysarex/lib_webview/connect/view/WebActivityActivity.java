/*
 * Shows one web page in a WebView with a progress bar, taking its title and address from fields
 * filled by routing injection. initView finds the widgets, initData puts the title in the toolbar,
 * and onFirstResume configures the WebView and starts the first load, so it needs initView to have
 * run first. Back presses walk the page history before leaving, and releaseResources detaches and
 * destroys the WebView.
 */
package com.cysarex.lib_webview.connect.view;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cysarex.lib_mvp.view.BaseActivity;
import com.cysarex.lib_webview.R;

import app.webview.client.WebProgressClient;
import app.webview.contract.WebViewContract;

@Route(path = "/WebActivityActivity/WebActivityActivity")
public class WebActivityActivity extends BaseActivity<WebViewContract.ResultContract> implements WebViewContract.RequestContract {
    @Autowired(name = "title")
    public String pageTitle = "";

    @Autowired(name = "url")
    public String pageUrl = "";

    public ProgressBar progressBar;
    public WebView webView;
    public WebSettings webSettings;

    // 供外部的 WebView 回调访问标题控件
    public static TextView getTitleView(WebActivityActivity activity) {
        return activity.titleView;
    }

    @Override
    public void onFirstResume() {
        // 自动配置 WebSettings
        configureWebSettings();
        loadData();
    }

    @Override
    public WebViewContract.ResultContract createPresenter() {
        return null;
    }

    @Override
    public int onLayout() {
        return R.layout.webview_activity_home;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progress_horizontal);
    }

    private void configureWebSettings() {
        webSettings = webView.getSettings();

        // 基础配置
        webSettings.setSupportZoom(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 使用 DOM 存储
        webSettings.setDomStorageEnabled(true);

        // 加载网页时自动缩放到适合屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // 允许文件访问
        webSettings.setAllowFileAccess(true);
        // File access stays on, but pages loaded from file URLs may not read other files or
        // cross-origin content.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // 混合内容（HTTP 和 HTTPS）使用兼容模式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // 确保图片正常显示
        webView.getSettings().setBlockNetworkImage(false);
        // 处理加载进度
        webView.setWebChromeClient(new WebProgressClient(this));
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    private void loadData() {
        Log.e("TAG", "loadData: "+pageUrl );
        // A null or empty address, for example when the "url" extra was missing, leaves the
        // WebView blank.
        if (!TextUtils.isEmpty(pageUrl)) {
            webView.loadUrl(pageUrl);
        }
    }

    @Override
    public void initData() {
        setToolbarTitle(pageTitle);
    }




    @Override
    public void releaseResources() {
        super.releaseResources();
        // The WebView is stopped and removed from its parent before destroy, because it should be
        // out of the view tree when destroyed.
        if (webView != null) {
            webView.stopLoading();

            ViewParent parent = webView.getParent();

            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearView();
            webView.removeAllViews();

            // Any error thrown by destroy is swallowed so the release finishes.
            try {
                webView.destroy();
            } catch (Throwable ex) {
                 }
        }
    }


    @Override
    public void onBackPressed() {
        // Steps back through page history first; the activity only closes normally once no history
        // is left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

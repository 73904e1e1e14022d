/*
 * Shows a web page inside a WebView, taking the address and the toolbar title as routed arguments.
 * @Autowired marks url and name so the router can fill them by those keys; initView loads url and
 * configures the WebView, and setToolbar reads name. onReleaseReasource tears the WebView down
 * when the base activity releases resources. The presenter is a LinkPresenter built with this
 * activity as its view.
 */
package com.cysarex.dorvotro_module_store.link.view

import android.text.TextUtils
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.loading.dialog.LoadingManager as LoadingUtils
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.link.contract.ILinkContract
import com.cysarex.dorvotro_module_store.link.presenter.LinkPresenter
import kotlinx.android.synthetic.main.store_activity_link.*
import link.view.LinkWebViewClient
import link.view.LoadUrlTask

@Route(path = "/LinkActivity/LinkActivity")
class LinkActivity : BaseActivity<ILinkContract.Presenter>(),
    ILinkContract.View {

    /**
     * 链接地址
     */
    @Autowired(name = "url")
    @JvmField
    var url: String = ""

    /**
     * 标题
     */
    @Autowired(name = "name")
    @JvmField
    var name: String = ""

    var loadingUtils: LoadingUtils = LoadingUtils("", 1)

    /**
     * Stops any load and detaches the WebView from its parent before destroying it, since
     * WebView.destroy expects a view already removed from the hierarchy; any throwable from
     * destroy is swallowed so release always completes.
     */
    override fun onReleaseReasource() {
        super.onReleaseReasource()
        if (webView != null) {
            webView.stopLoading()
            val parent: ViewParent = webView.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(webView)
            }
            webView.settings.javaScriptEnabled = false
            webView.clearView()
            webView.removeAllViews()
            try {
                webView.destroy()
            } catch (throwable: Throwable) {
            }
        }
    }

    override fun initView() {
        webView.loadUrl(url)
        webView.webViewClient = LinkWebViewClient(this) // 访问网页直接在当前网页打开
        val webSettings = webView.settings
        // 打开js支持
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.setSupportZoom(true)
        webSettings.setBuiltInZoomControls(true)
        webSettings.useWideViewPort = true
        // 设置是否可以同时打开多页面
        webSettings.setSupportMultipleWindows(true)
        webSettings.setAppCacheEnabled(true)
        // 设置是否开启本地DOM Storage
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Long.MAX_VALUE lets the app cache grow without a size limit.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        // LOAD_NO_CACHE makes page loads skip the HTTP cache and fetch from the network each time.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE // 设置 缓存模式
    }

    override fun onLayout(): Int {
        return R.layout.store_activity_link
    }

    override fun initData() {
    }

    override fun setToolbar() {
        // An empty name, the default when no argument is routed in, falls back to the fixed
        // product-details title.
        if (TextUtils.isEmpty(name))
            setToolbarTitle("商品详情")
        else
            setToolbarTitle(name)
    }

    /**
     * 加载url
     */
     fun loadurlLocalMethod(webView: WebView, url: String?) {
        Thread(LoadUrlTask(webView, url))
    }

    override fun createPresenter(): ILinkContract.Presenter {
        // Passes this activity as the view, so the presenter talks back through
        // ILinkContract.View.
        return LinkPresenter(this)
    }
}

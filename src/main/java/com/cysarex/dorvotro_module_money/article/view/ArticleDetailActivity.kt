/*
 * Shows one news article and a list of related news below it. getHeaderView builds a header
 * holding the routed title, time and source, a WebView for the article HTML and two ad containers.
 * The header goes at the top of the RecyclerView, and the presenter fills the list through
 * showArticleList. initData uses mWebView and mVideoContainer, which only getHeaderView assigns,
 * so initView must run before it. showArticleDetail stores the reward values and may start a
 * 20-second progress animation; onResume shows the video reward dialog once mRewardVerify is true,
 * and onDestroy tears down the animator and WebView.
 */
package com.cysarex.dorvotro_module_money.article.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.github.mrz.dialog.AndDialog
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_res.data.BaseInfo
import com.cysarex.dorvotro_module_money.R
import article.contract.ArticleDetailContract
import app.article.listener.*
import com.cysarex.dorvotro_module_money.article.presenter.ArticleDetailPresenter
import com.cysarex.dorvotro_module_money.article.view.adapter.NewsListAdapter
import com.cysarex.dorvotro_module_money.data.NewsDetailInfo
import com.cysarex.dorvotro_module_money.data.NewsListInfo
import com.cysarex.dorvotro_module_money.video.contract.VideoCloseControl

import app.db.dao.DBManage

import app.ads.AdManager
import com.blankj.utilcode.util.ScreenUtils

import kotlinx.android.synthetic.main.task_activity_article_detail.*

/**
 * 新闻资讯详情列表
 */
class ArticleDetailActivity : BaseActivity<ArticleDetailContract.ArticleDetailPresenter2>(), ArticleDetailContract.ArticleDetailView {

    // Filled by ARouter injection from the route extra of the same name and keeps the empty
    // default otherwise; title, time and srcName feed the header text and channel picks the
    // related news list.
    @Autowired(name = "title")
    @JvmField
    var title: String = ""

    @Autowired(name = "timestamp")
    @JvmField
    var time: String = ""

    @Autowired(name = "name")
    @JvmField
    var srcName: String = ""

    @Autowired(name = "type")
    @JvmField
    var channel: String = ""

    var mVideoContainer: LinearLayout? = null
    // Read only in onResume; while true, every resume opens the video reward dialog.
    var mRewardVerify: Boolean = false
    private var animator: ValueAnimator? = null
    private var mWebView: WebView? = null
    lateinit var mAdapter: NewsListAdapter
    var videoCloseControl: VideoCloseControl? = null
    // Holds the detail result's close-icon flag, with a missing value stored as false.
    var enableShowCloseIcon: Boolean = false
    // Set before the award dialog first opens, so showAwardDialog opens it at most once per
    // activity instance.
    var showAwardFlag: Boolean = false

    //获取样式
    val HUB_DETAILCSS =
            "<head><style>img{max-width:100%!important;height:auto!important;}table{width:100%!important;height:auto!important;}video{width:100%!important;}</style></head>"

    // Both stay null when the detail result lacks the field, because the safe-call chains in
    // showArticleDetail yield null.
    var multipleValue: Double? = 0.0
    var awardValue: Double? = 0.0

    var mNewsContainer: LinearLayout? = null

    override fun createPresenter(): ArticleDetailContract.ArticleDetailPresenter2 = ArticleDetailPresenter(this)

    // Web settings are applied before loadData so they hold for the first render. The delayed
    // refresh task is posted to the video container's message queue, so it runs after the current
    // layout pass; nothing is posted when the container is null.
    override fun initData() {
        videoCloseControl = VideoCloseControl(this)
        initWebViewSetting()
        loadData()
        presenter.reloadData()
        presenter.loadNewsList(channel)
        mVideoContainer?.post(ArticleDelayedRefreshTask(this@ArticleDetailActivity))
    }

    private fun loadData() {
        // The style head is prepended so images, tables and videos are forced to the WebView's
        // width. A null base URL means relative links in the content have no origin to resolve
        // against.
        mWebView!!.loadDataWithBaseURL(null, "$HUB_DETAILCSS${ArticleContentUtil.content}", "text/html", "UTF-8", null)
    }

    override fun onLayout(): Int {
        return R.layout.task_activity_article_detail
    }


    // The adapter starts with an empty list. Creating the header here also assigns
    // mVideoContainer, mNewsContainer and mWebView as a side effect.
    override fun initView() {
        mRcv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mAdapter = NewsListAdapter(ArrayList())
        mRcv.adapter = mAdapter
        mAdapter.setHeaderView(getHeaderView())
        mAdapter.setOnItemClickListener(ArticleItemClickListener(this))
    }

    /**
     * 加载广告
     */
    fun loadTTAd() {
        // Each banner request is sent only if its container was found in the header, and the
        // container's measured width is what goes to setTimeout.
        mVideoContainer?.let {
            AdManager.createRequest()
                    .setMode(AdManager.typeExpress)
                    .setTimeout(it.measuredWidth)
                    .setSlotType(0)
                    .setCodeId(AdManager.slotIdFirst).setCount(1)
                    .setUserId(DBManage.getInstant().userInfo.memberId.toString())
                    .setListener(ArticleTopBannerAdListener(this))
                    .load(this)
        }

        // Same request shape as the top banner but with the second slot id, and its callbacks go
        // to the bottom banner listener.
        mNewsContainer?.let {
            AdManager.createRequest()
                    .setMode(AdManager.typeExpress)
                    .setTimeout(it.measuredWidth)
                    .setSlotType(0)
                    .setCodeId(AdManager.slotIdSecond).setCount(1)
                    .setUserId(DBManage.getInstant().userInfo.memberId.toString())
                    .setListener(ArticleBottomBannerAdListener(this))
                    .load(this)
        }
    }

    /**
     * 加载视频插屏广告
     */
    fun previewAd() {
        // Reward-type request in portrait; the full screen width is passed instead of a container
        // width.
        AdManager.createRequest()
                .setMode(AdManager.typeReward).usePortrait()
                .setTimeout(ScreenUtils.getScreenWidth())
                .setSlotType(0)
                .setCodeId(AdManager.slotIdThird).setCount(1)
                .setUserId(DBManage.getInstant().userInfo.memberId.toString())
                .setListener(ArticleVideoAdListener(this))
                .load(this)
    }


    override fun setToolbar() {
        setToolbarTitle("新闻资讯")
    }

    /**
     * 展示新闻列表结果
     */
    override fun showArticleList(info: NewsListInfo?) {
        // A null info or a null result both reach setNewData as null.
        mAdapter.setNewData(info?.run { result?.run { list } })
    }

    /**
     * 展示新闻详情结果
     */
    override fun showArticleDetail(info: NewsDetailInfo?) {
        // If info, result or surplusNum is null, the !! throws and the catch only prints it; by
        // then awardValue, enableShowCloseIcon and multipleValue have already been set.
        try {
            awardValue = info?.run { result?.run { cbValue } }
            val showCloseIcon = info?.run { result?.run { isShowCloseIcon } }
            enableShowCloseIcon = if (showCloseIcon == null) false else showCloseIcon

            multipleValue = info?.run { result?.run { multipleValue } }
            if (info?.run { result?.run { surplusNum } }!!  > 0) {
                mConsLoading.visibility = View.VISIBLE
                // Emits integers 0 to 100 over 20000 ms, about one step every 200 ms, to the
                // progress listener.
                animator = ValueAnimator.ofInt(0, 100).setDuration(20000)
                animator?.addUpdateListener(ArticleProgressAnimatorListener(this))
                animator?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 领取文章奖励结果
     */
    override fun showResult(info: BaseInfo?) {
        // Shows only the message field; a null info passes null to showToast.
        showToast(info?.message)
    }


    fun showAwardDialog() {
        if (!showAwardFlag) {
            // The flag is raised before the dialog is built, so a second call during construction
            // cannot open another one.
            showAwardFlag = true;
            AndDialog.a(this).c()
                    .a(R.layout.task_dialog_get_award)
                    .a(ArticleRewardDialogHolder(this))
                    .a()
                    .i()
        }
    }

    fun showDeleteDialog() {
        AndDialog.a(this).c()
                .a(R.layout.res_common_dialog_2)
                .a(ArticleContactDialogHolder(this))
                .b(true)
                .a(true) //是否可点击取消
                .a()
                .i()
    }

    private fun showVideoAwardDialog() {
        AndDialog.a(this).c()
                .a(R.layout.task_dialog_get_video_reward)
                .a(ArticleRewardDialogBinder(this))
                .a()
                .i()
    }

    // Appends a 4-character link after str and styles only those characters. For a str of length
    // 10, both spans cover indices 10 to 14, with 14 exclusive.
    fun getText(str: String): SpannableString? {
        val spanText = SpannableString(str + "联系删除")
        //文字可以点击
        spanText.setSpan(ArticleLinkSpan(this), str.length, str.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        //文字颜色
        spanText.setSpan(ForegroundColorSpan(Color.parseColor("#2980E2")), str.length, str.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanText
    }

    private fun getHeaderView(): View? {
        // Inflated with no parent, so the adapter's header slot supplies the layout params.
        val view = layoutInflater.inflate(R.layout.task_header_article_detail, null)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvTime = view.findViewById<TextView>(R.id.tv_time)
        val tvSrc1 = view.findViewById<TextView>(R.id.tv_src1)
        val tvSrc = view.findViewById<TextView>(R.id.tv_src)
        mVideoContainer = view.findViewById(R.id.videoContainer)
        mNewsContainer = view.findViewById(R.id.newsContainer)
        val tvDelete = view.findViewById<TextView>(R.id.tv_delete)
        tvDelete.setOnClickListener(ArticleDetailClickListener(this))
        mWebView = view.findViewById(R.id.webView)
        tvTitle.text = title
        tvTime.text = time
        tvSrc1.text = srcName
        tvSrc.text = getText("本文为${srcName}原创，如有侵权请")
        // Without LinkMovementMethod the ArticleLinkSpan would draw but never receive taps.
        tvSrc.movementMethod = LinkMovementMethod.getInstance()
        return view
    }

    /**
     * 初始化webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSetting() {
        // JavaScript, automatic window opening and DOM storage are enabled, while every
        // file-access path is turned off.
        mWebView!!.settings.let {
            it.setSupportZoom(false)
            it.javaScriptEnabled = true
            it.setJavaScriptCanOpenWindowsAutomatically(true)
            it.domStorageEnabled = true //开启本地DOM存储
            it.loadWithOverviewMode = true
            it.allowFileAccess = false
            it.allowFileAccessFromFileURLs = false
            it.allowUniversalAccessFromFileURLs = false
            // Applies only on API levels above 21 (Lollipop), so API 21 itself keeps the default
            // mixed-content mode.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mWebView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            mWebView!!.settings.blockNetworkImage = false
        }
        mWebView!!.webChromeClient = ArticleWebChromeClient(this)
    }

    // Back first walks the WebView's own history, and leaves the activity only when there is no
    // page to return to.
    override fun onBackPressed() {
        mWebView?.run {
            if (canGoBack()) {
                goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Animator listeners are removed so no progress callback reaches this destroyed activity.
        super.onDestroy()
        animator?.pause()
        animator?.removeAllListeners()
        animator = null
        mWebView?.run {
            stopLoading()
            // The WebView is detached from its parent before destroy, so the view tree no longer
            // holds it.
            val webParent: ViewParent = parent
            if (webParent != null) {
                (webParent as ViewGroup).removeView(mWebView)
            }
            settings.javaScriptEnabled = false
            clearView()
            removeAllViews()
            try {
                // Any Throwable from destroy is swallowed so the rest of teardown cannot crash the
                // activity.
                destroy()
            } catch (e: Throwable) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens a new video reward dialog on each resume while mRewardVerify is true, since
        // nothing shown here clears it.
        if (mRewardVerify)
            showVideoAwardDialog()
    }

}

/*
 * Shows search results for a keyword, split into platform tabs. initView asks the presenter for
 * the platform list and puts the ARouter-injected keyword into the search box. showPlatforms
 * builds a PlatformTypeAdapter pager from the list and the keyword in the box, and a page listener
 * keeps pos in step with the selected tab. A new search, from the IME search key or the search
 * button, saves history, hides the keyboard and posts a SearchKeywordEvent with the keyword and
 * the current tab's platformType. showMessage posts a StoreGoods event.
 */
package com.cysarex.dorvotro_module_store.search.results.view

import android.graphics.Typeface
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.widget.util.StatusBarHeightUtils
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.Platform
import com.cysarex.dorvotro_module_store.data.PlatformTypeListInfo
import com.cysarex.dorvotro_module_store.event.SearchKeywordEvent
import app.store.model.StoreGoods
import com.cysarex.dorvotro_module_store.search.results.adapter.PlatformTypeAdapter
import com.cysarex.dorvotro_module_store.search.results.contract.ISearchResultsContract
import com.cysarex.dorvotro_module_store.search.results.presenter.SearchResultsPresenter
import com.blankj.utilcode.util.KeyboardUtils
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.store_activity_search_results.*
import org.greenrobot.eventbus.EventBus
class SearchResultsActivity : BaseActivity<ISearchResultsContract.Presenter>(), ISearchResultsContract.View,
    View.OnClickListener, TextView.OnEditorActionListener{

    /**
     * Replaced with a new instance on each showPlatforms call.
     */
    var adapter: PlatformTypeAdapter?=null

    /**
     * Index of the selected tab. It starts at 0, matching the tab that setupTabs bolds by hand,
     * and search reads it to pick the platformType.
     */
    var pos: Int = 0

    override fun onLayout(): Int = R.layout.store_activity_search_results

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M), so dark status bar icons are requested
        // only from that level on.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            val decor = window.decorView
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun createPresenter(): ISearchResultsContract.Presenter = SearchResultsPresenter(this)

    /**
     * 页面频道展示
     */
    override fun showPlatforms(info: PlatformTypeListInfo) {
        // Kept in a field so that search can map pos to a platformType later.
        platformList = info.result.platformList
        setupTabs(platformList!!)
    }

    /**
     * 初始化各个频道
     */
    private fun setupTabs(platformList: List<Platform>) {
        val searchKey: String = mEditSearchResults.text.toString()
        // The tabs start with whatever text is in the search box when the list arrives.
        adapter = PlatformTypeAdapter(platformList,searchKey,supportFragmentManager)
        mViewPagerSearch.adapter = adapter
        slidingtablayou.setViewPager(mViewPagerSearch)
        // The page listener is added only after this, so no onPageSelected call styles the first
        // tab. It is bolded here instead.
        slidingtablayou.getTitleView(0).typeface = Typeface.DEFAULT_BOLD
        slidingtablayou.getTitleView(0).textSize = 17f
        mViewPagerSearch.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // 记录当前频道位置，并加粗选中的标题
                override fun onPageSelected(position: Int) {
                    pos = position
                    // For example, with three tabs and position 1 selected, tab 1 turns bold and
                    // tabs 0 and 2 go back to regular.
                    for (index in platformList.indices) {
                        val titleView = slidingtablayou.getTitleView(index)
                        titleView.typeface = if (index == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    }
                }
            }
        )
    }



    /**
     * 阿里巴巴路由自动注入
     */
    @JvmField
    @Autowired(name = "intent_key_search")
    var mKeyWrod: String = ""

    /**
     *通过ARouter注入的参数
     */
    @JvmField
    @Autowired(name = "platformId")
    var platformId: Int = 0

    override fun initData() {
    }

    /**
     * Stays null until showPlatforms runs.
     */
    var platformList:List<Platform> ?=null

    /**
     *父页面进行搜索
     */
    private fun search(keyword: String) {
        // Both callers trim first, so whitespace-only input also gets the toast.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入搜索关键字")
            return
        }
        // Stores the keyword and records it in history (showMessage then posts a StoreGoods
        // event), and hands it to the tabs with the current tab's platformType; nothing is posted
        // while platformList is not loaded yet.
        this.mKeyWrod = keyword
        presenter.saveHistory(keyword)
        KeyboardUtils.hideSoftInput(this)
        // getOrNull returns null when pos is past the end of the list, so no event is posted then.
        platformList?.getOrNull(pos)?.let {
            EventBus.getDefault().post(SearchKeywordEvent(keyword, it.platformType))
        }
    }



    override fun onClick(v: View?) {
        // Only the back button is handled. Clicks on other views are ignored.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Returning true consumes the search action. Any other action returns false and keeps its
     * default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val keyword = mEditSearchResults.text.toString()
                val inputKeyword: String = keyword.trim()
                search(inputKeyword)
                return true
            }
        }
        return false
    }

    override fun initView() {
        // The platform request goes out before the keyword is put into the box. setupTabs reads
        // the box text whenever the list arrives.
        presenter.getPlatformTypeList()
        mEditSearchResults.setText(mKeyWrod)
        iv_back.setOnClickListener(this)
        mEditSearchResults.setOnEditorActionListener(this)

        // The layout draws under the translucent status bar, so this spacer is set to the status
        // bar's height.
        iv_status_height.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)

        // Searches as the IME search action does.
        mTvSearchResults.setOnClickListener {
            val keyword = mEditSearchResults.text.toString()
            search(keyword.trim())
        }
    }

    /**
     * The message text is ignored. A StoreGoods event is posted on every call.
     */
    override fun showMessage(message: String?) {
        EventBus.getDefault().post(StoreGoods())
    }

}

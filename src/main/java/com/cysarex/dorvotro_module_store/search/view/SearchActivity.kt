/*
 * Implements a search screen that takes a keyword from the soft keyboard's search action, the
 * search button or a tapped history tag, and shows saved searches as tags in a flow layout. Each
 * keyword passes through search(), which sends it to the presenter, hides the keyboard and opens
 * the results screen. The presenter calls back into showHistoryList, showKeyword, onClearHistory
 * and showBanner. All of these, and every TagAdapter, share the companion histories list, so tag
 * text always comes from that list by position.
 */
package com.cysarex.dorvotro_module_store.search.view

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import app.widget.image.ImageLoader
import app.image.KeyboardUtils
import app.widget.util.StatusBarHeightUtils
import com.cysarex.lib_mvp.view.BaseActivity
import com.cysarex.lib_widget.banner.BannerImageLoader
import com.cysarex.dorvotro_module_store.R
import com.cysarex.dorvotro_module_store.data.BannerBean
import com.cysarex.dorvotro_module_store.data.BannerInfo
import app.store.model.StoreGoods as AddHistoryEvent
import store.search.contract.ISearchContract
import com.cysarex.dorvotro_module_store.search.presenter.SearchPresenter
import com.cysarex.dorvotro_module_store.search.results.view.SearchResultsActivity
import com.zhy.view.flowlayout.FlowLayout
import com.blankj.utilcode.util.SPUtils
import com.zhy.view.flowlayout.TagAdapter as FlowTagAdapter
import com.jaeger.library.StatusBarUtil
import kotlinx.android.synthetic.main.store_activity_search.*
import org.greenrobot.eventbus.Subscribe

/**
 * 搜索
 * */
class SearchActivity : BaseActivity<ISearchContract.Presenter>(), ISearchContract.View,
        TextView.OnEditorActionListener, View.OnClickListener,
        BannerImageLoader.OnBannerListner {

    private var key: String? = null

    /**
     * 平台id
     * */
    @Autowired(name = "platformId")
    @JvmField
    var platformId: Int = 0

    override fun onLayout(): Int = R.layout.store_activity_search


    /**
     * 搜索
     * */
    private fun search(keyword: String) {
        // An empty keyword shows a toast and stops here, so the presenter and the results screen
        // never get a blank search.
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入您的搜索关键字")
            return
        }

        // The presenter is told about the keyword before the results screen opens, and platformId
        // is passed along with it.
        presenter.search(keyword)
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this)
        startActivity(Intent(this, SearchResultsActivity::class.java)
                .putExtra("intent_key_search", keyword)
                .putExtra("platformId", platformId))

    }

    /**
     * 展示搜索关键字
     * */
    override fun showKeyword(keyword: String?) {
        val list = ArrayList<String>()
        keyword?.let {
            // The new keyword goes to the front of histories, and only the first ten entries are
            // shown; with 12 entries, indices 0 to 9 appear.
            histories.add(0, it)
        }
        for (i in 0 until histories.size) {
            if (i <= 9) {
                list.add(histories[i])
            }
        }
        mTagHistory.adapter = TagAdapter(list)
    }

    /**
     * 展示历史搜索数据
     * */
    override fun showHistoryList(list: List<String>?) {
        // A null list throws at the !! assertion, and an empty list leaves the current tags as
        // they are.
        if (list!!.size > 0) {
            val mList = ArrayList<String>()
            for (i in 0 until list.size) {
                if (i <= 9) {
                    mList.add(list[i]!!)

                }
            }
            // histories is replaced by the list cut to ten entries, so tag positions match what
            // the adapter reads.
            histories = mList
            mTagHistory.adapter = TagAdapter(histories)
        }
    }

    override fun showBanner(bannerInfo: BannerInfo) {
        mBannerSearch.isType(true).setImages(bannerInfo.result.bannerList).setImageLoader(BannerImageLoader(this, this)).setOnBannerListener { }.start()
    }

    override fun initView() {
        iv_back.setOnClickListener { finish() }
        KeyboardUtils.showKeyboard(mEdtSearch)
    }

    override fun initData() {
        // The stored account key is read before deleteHistory is called with it, and the history
        // is loaded after that call.
        key = SPUtils.getInstance().getString("appUserAccount")
        presenter.deleteHistory(key)

        presenter.loadHistory()
        iv_status_height.layoutParams.height = StatusBarHeightUtils.getStatusBarHeight(this)
        //软键盘搜索监听
        mEdtSearch.setOnEditorActionListener(this)
        mTvSearch.setOnClickListener { search(mEdtSearch.text.toString().trim()) }
        //清空搜索记录
        mIvClearHistory.setOnClickListener { presenter.clearHistory() }
        // The tapped position indexes histories, which matches the adapter because the tags are
        // built from that same list.
        mTagHistory.setOnTagClickListener { _, position, _ ->
            search(histories[position])
            true
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            // Only the keyboard's search action is handled and returns true; any other action
            // returns false and is left to default handling.
            EditorInfo.IME_ACTION_SEARCH -> {
                val keyword = mEdtSearch.text.toString()
                search(keyword.trim())

                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun createPresenter(): ISearchContract.Presenter = SearchPresenter(this)

    override fun setToolbar() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        // The light status bar flag needs API 23 or higher; layout fullscreen draws behind the
        // bar, and iv_status_height is sized to the bar's height in initData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_back) finish()

    }

    override fun onClearHistory() {
        histories.clear()
        mTagHistory.adapter = TagAdapter(histories)
    }

    class TagAdapter(searchList: List<String>?) : FlowTagAdapter<String>(searchList) {
        override fun getView(parent: FlowLayout, position: Int, searchHistoryInfo: String): View {
            val inflate =
                    LayoutInflater.from(parent.context).inflate(R.layout.storel_item_search_history_tag, parent, false)
            val mTvTag = inflate.findViewById<TextView>(R.id.tv_tag)
            // The text comes from histories at this position, not from the item argument; entries
            // longer than five characters are cut, so "abcdefg" shows as "abcde...".
            if (histories[position].length > 5){
                mTvTag.text = "${histories[position].substring(0, 5)}..."

            }else{
                mTvTag.text = histories[position]

            }
            return inflate
        }
    }




    @Subscribe
    fun onTouchEvent(event: AddHistoryEvent?) {
        presenter.deleteHistory(key)
    }

    override fun bannerDisplayImage(path: Any?, imageView: ImageView?, position: Int) {
        // This cast throws if the banner gives an item that is not a BannerBean.
        val bannerBean = path as BannerBean
        imageView?.let { ImageLoader.load(it, this, url = bannerBean.image) }

    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every SearchActivity instance and every
         * TagAdapter in the process.
         */
        var histories = mutableListOf<String>()
    }
}

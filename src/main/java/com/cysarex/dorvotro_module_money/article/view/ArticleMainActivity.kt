package com.cysarex.dorvotro_module_money.article.view

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import article.contract.ArticleMainContract
import com.alibaba.android.arouter.facade.annotation.Route
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.presenter.ArticleMainPresenter
import com.cysarex.dorvotro_module_money.data.NewsChannelInfo
import com.cysarex.lib_mvp.view.BaseActivity
import com.flyco.tablayout.SlidingTabLayout
import com.cysarex.dorvotro_module_money.article.view.adapter.TitledPagerAdapter

/**
 * 新闻资讯 (route /ArticleMainActivity, opened from the money tab's menus): the news channels as
 * tabs, each page a channel's ArticleListFragment.
 */
@Route(path = "/ArticleMainActivity/ArticleMainActivity")
class ArticleMainActivity : BaseActivity<ArticleMainContract.ArticleMainPresenter2>(), ArticleMainContract.ArticleMainView {

    override fun createPresenter(): ArticleMainContract.ArticleMainPresenter2 = ArticleMainPresenter(this)

    override fun onLayout(): Int = R.layout.task_activity_article_main

    override fun setToolbar() {
        setToolbarTitle("新闻资讯")
    }

    override fun initData() {
        // The bar shows until the channels or an error arrive; both paths hide it.
        showProgress()
        presenter.loadChannels()
    }

    override fun showChannels(channelInfo: NewsChannelInfo?) {
        hideProgress()
        val pager = findViewById<ViewPager>(R.id.mViewPager)
        // A null answer or result gives an empty adapter, so no tabs and no pages.
        pager.adapter = TitledPagerAdapter(supportFragmentManager, channelInfo?.result ?: emptyList())
        // SlidingTabLayout needs the pager's adapter set first; it reads the page titles from it.
        findViewById<SlidingTabLayout>(R.id.mTabLayout).setViewPager(pager)
    }

    override fun showError(error: com.cysarex.lib_http.data.StatusError?) {
        hideProgress()
        // Hidden first, so the bar never stays up behind the error.
        super.showError(error)
    }

    /** While a page of news loads (ArticleListFragment). */
    fun showProgress() {
        findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.VISIBLE
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.mProgressBar).visibility = View.GONE
    }
}

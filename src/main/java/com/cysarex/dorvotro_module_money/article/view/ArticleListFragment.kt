/*
 * Shows one channel's news as a paged list inside ArticleMainActivity, fetching ten items at a
 * time through ArticleListPresenter. init2 sets the offset to 0, and getData shows the host's
 * loading indicator before asking for items from that offset. The shared page and isRefresh fields
 * decide, in onGetNewsList, whether results replace the list, are prepended, or are appended.
 * Tapping an item stores its content and opens ArticleDetailActivity.
 */
package com.cysarex.dorvotro_module_money.article.view

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.lib_mvp.view.BaseListFragment
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.contract.IArticleListContract
import com.cysarex.dorvotro_module_money.article.presenter.ArticleListPresenter
import com.cysarex.dorvotro_module_money.article.view.adapter.NewsListAdapter
import com.cysarex.dorvotro_module_money.data.NewsDetail
import app.base.money.article.view.NewsContentHolder

class ArticleListFragment : BaseListFragment<IArticleListContract.Presenter, NewsListAdapter>(), IArticleListContract.View {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The article body goes through NewsContentHolder, not the Intent. Only the title, time,
        // source and this fragment's channel argument travel as extras.
        NewsContentHolder.saveContent(mAdapter.data[position].content)
        startActivity(
                Intent(mActivity, ArticleDetailActivity::class.java)
                        .putExtra("title",mAdapter.data[position].title)
                        .putExtra("timestamp",mAdapter.data[position].time)
                        .putExtra("name",mAdapter.data[position].src)
                        .putExtra("type",arguments?.getString("content")))
    }


    //是否已经刷新
    private var isRefresh = false
    override fun onLoadMoreRequested() {
        // Each load-more requests the next ten items by offset, for example 0, then 10, then 20.
        page += 10
        isRefresh = false
        getData()
    }


    companion object {
        /**
         * The channel is stored under the "content" key, which getData and onItemClick read back.
         */
        fun newInstance(channel: String): ArticleListFragment {
            val fragment = ArticleListFragment()
            val bundle = Bundle()
            bundle.putString("content", channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getData() {
        // Returns early when the view is not created or is already gone, so the requireView calls
        // below have a view.
        view?.findViewById<TextView>(R.id.mTvRefreshHint) ?: return
        (mActivity as ArticleMainActivity).showLoading()
        requireView().findViewById<TextView>(R.id.mTvRefreshHint).visibility = View.VISIBLE
        // The argument must be the String set by newInstance, or this cast fails.
        presenter.getNewsList(
                arguments?.get("content") as String,
                page,
                10
        )
    }

    override fun getRecycler(): RecyclerView = requireView().findViewById(R.id.mRcv)

    override fun init2() {
        lazyLoad = true
        requireView().findViewById<RecyclerView>(R.id.mRcv).layoutManager = LinearLayoutManager(mActivity, LinearLayout.VERTICAL, false)
        page = 0
        // Pull-to-refresh also advances page by 10 and sets isRefresh, so onGetNewsList puts the
        // returned items at the top instead of replacing the list.
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefresh).setOnRefreshListener {
            isRefresh = true
            page += 10
            getData()
        }
    }


    override fun onLayout(): Int = R.layout.task_fragment_article_list

    override fun onErrorList(data: StatusError?) {
        super.onErrorList(data)
        (mActivity as ArticleMainActivity).hideLoading()
    }

    override fun createPresenter(): IArticleListContract.Presenter = ArticleListPresenter(this)

    override fun getAdapter(): NewsListAdapter = NewsListAdapter(ArrayList())

    override fun setRefreshState() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefresh).isRefreshing = false
    }


    override fun onGetNewsList(list: List<NewsDetail>?) {
        (mActivity as ArticleMainActivity).hideLoading()
        view?.findViewById<SwipeRefreshLayout>(R.id.mRefresh) ?: return
        requireView().findViewById<SwipeRefreshLayout>(R.id.mRefresh).isRefreshing = false
        requireView().findViewById<TextView>(R.id.mTvRefreshHint).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.mRcv).stopScroll()
        if (requireView().findViewById<RecyclerView>(R.id.mRcv).visibility== View.GONE){
            requireView().findViewById<RecyclerView>(R.id.mRcv).visibility= View.VISIBLE

        }
        // Offset 0 is the first load. It replaces the data, and a null or empty result clears the
        // list and shows the empty view.
        if (page == 0) {
            setRefreshState()
            if (requireView().findViewById<RecyclerView>(R.id.mRcv).visibility== View.GONE){
                requireView().findViewById<RecyclerView>(R.id.mRcv).visibility= View.VISIBLE
            }
            if (list == null || list.isEmpty()) {
                mAdapter.setNewData(ArrayList())
                showEmptyViewIfNeeded()
                return
            }
            (mAdapter as NewsListAdapter).removeAllFooterView()
            mAdapter.setNewData(list)
        } else list?.let {
            // A refresh result is inserted at the top and the list scrolls back to it. A load-more
            // result is appended and the pending load-more is marked complete.
            if (isRefresh) {
                mAdapter.addData(0, it)
                requireView().findViewById<RecyclerView>(R.id.mRcv).smoothScrollToPosition(0)
            } else {
                mAdapter.addData(it)
                mAdapter.loadMoreComplete()
            }
        }
        // A null result, or one shorter than pageSize (say 7 items when pageSize is 10), counts as
        // the last page and ends load-more. A footer is added only once, when showFooterWhenEmpty
        // is set and the data has reached footerThreshold.
        if (list == null || list.size < pageSize) {
            if (isLoadingMore) {
                mAdapter.loadMoreEnd(true)
            } else {
                if (showFooterWhenEmpty) {
                    if (mAdapter.footerLayoutCount == 0 && mAdapter.data.size >= footerThreshold) {
                        mAdapter.addFooterView(createFooterView())
                    }
                    mAdapter.loadMoreEnd(true)
                } else {
                    mAdapter.loadMoreEnd(isLoadingMore)
                }
            }
        }
    }
}

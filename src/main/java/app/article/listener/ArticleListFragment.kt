/*
 * Shows one channel's news list, loading pages through the presenter by offset in steps of 10 and
 * placing each returned batch into the adapter. The channel given to newInstance is kept in the
 * fragment arguments, and every load and item click reads it from there. loadData sends a request,
 * and showNewsDetails handles the reply: it replaces, prepends or appends the batch depending on
 * pageIndex and the refreshing flag. Both the load-more and pull-to-refresh paths set those two
 * values before they call loadData. The host must be an ArticleMainActivity, because its progress
 * indicator is shown and hidden through a cast.
 */
package app.article.listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvp.fragment.BaseListFragment
import article.contract.ArticleListContract
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cysarex.lib_http.data.StatusError
import com.cysarex.dorvotro_module_money.R
import com.cysarex.dorvotro_module_money.article.presenter.ArticleListPresenter
import com.cysarex.dorvotro_module_money.article.view.ArticleDetailActivity
import com.cysarex.dorvotro_module_money.article.view.ArticleMainActivity
import com.cysarex.dorvotro_module_money.article.view.adapter.NewsListAdapter
import com.cysarex.dorvotro_module_money.data.NewsDetail
import kotlinx.android.synthetic.main.task_fragment_article_list.*

class ArticleListFragment : BaseListFragment<ArticleListContract.ArticleListPresenter2, NewsListAdapter>(), ArticleListContract.ArticleListView {
    // True when the pending load came from pull-to-refresh, so its batch is put at the top of the
    // list instead of the end.
    private var refreshing = false

    companion object{
        /**
         * The channel is stored under the "content" key. loadData casts that value to String, so a
         * fragment created without it fails on its first load.
         */
        fun newInstance(channel: String): ArticleListFragment{
            val fragment = ArticleListFragment()
            val bundle = Bundle()
            bundle.putString("content", channel)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The article body goes to the detail screen through ArticleContentUtil, not the intent;
        // only the short fields are sent as extras.
        ArticleContentUtil.content = this.adapter.data[position].content
        startActivity(Intent(mActivity, ArticleDetailActivity::class.java)
            .putExtra("title",this.adapter.data[position].title)
            .putExtra("timestamp", this.adapter.data[position].time)
            .putExtra("name", this.adapter.data[position].src)
            .putExtra("type", arguments?.getString("content"))
        )
    }

    override fun onLoadMoreRequested() {
        // pageIndex is an item offset, so it moves by the same 10 items requested per page: 0, 10,
        // 20.
        pageIndex += 10
        refreshing = false
        loadData()
    }

    override fun loadData() {
        // Skips the request while the view is not yet bound.
        mTvRefreshHint ?: return
        (mActivity as ArticleMainActivity).showProgress()
        mTvRefreshHint.visibility = View.VISIBLE
        presenter.loadNewsList(arguments?.get("content") as String, pageIndex, 10)
    }

    override fun findRecyclerView(): RecyclerView = mRcv

    override fun setupRecyclerView() {
        loadMoreEnabled = true
        mRcv.layoutManager = LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false)
        // Starting at offset 0 makes the first response replace the adapter's data instead of
        // adding to it.
        pageIndex = 0
        mRefresh.setOnRefreshListener {
            // pull-to-refresh fetches the next page and puts it on top
            pageIndex += 10
            refreshing = true
            loadData()
        }
    }

    override fun provideLayoutId(): Int = R.layout.task_fragment_article_list

    override fun onLoadFailed(e: StatusError?) {
        // The base class handles the error first, then the activity progress shown by loadData is
        // hidden.
        super.onLoadFailed(e)
        (mActivity as ArticleMainActivity).hideProgress()
    }

    override fun createPresenter(): ArticleListContract.ArticleListPresenter2 = ArticleListPresenter(this)

    override fun createAdapter(): NewsListAdapter = NewsListAdapter(ArrayList())

    override fun hideLoading() {
        mRefresh.setRefreshing(false)
    }

    override fun showNewsDetails(newsList: List<NewsDetail>?) {
        (mActivity as ArticleMainActivity).hideProgress()
        mRefresh ?: return
        mRefresh.setRefreshing(false)
        mTvRefreshHint.visibility = View.GONE
        mRcv.stopScroll()
        if (mRcv.visibility == View.GONE) {
            mRcv.visibility = View.VISIBLE
        }
        // Offset 0 means a first load, so the list is replaced; a null or empty result shows the
        // empty state and returns before the paging checks.
        if (pageIndex == 0) {
            hideLoading()
            if (mRcv.visibility == View.GONE) {
                mRcv.visibility = View.VISIBLE
            }
            if (newsList == null || newsList.isEmpty()) {
                adapter.setNewData(ArrayList())
                showEmptyIfNeeded()
                return
            } else {
                adapter.removeAllFooterView()
                adapter.setNewData(newsList)
            }
        } else if (newsList != null) {
            // For later pages, a refresh puts the batch at the top and scrolls there, while
            // load-more appends it and marks loading complete; a null batch adds nothing.
            if (refreshing) {
                adapter.addData(0, newsList)
                mRcv.scrollToPosition(0)
            } else {
                adapter.addData(newsList)
                adapter.loadMoreComplete()
            }
        }

        // A batch shorter than pageSize ends paging: with pageSize 10, a batch of 4 stops further
        // load-more. The end footer is added only when no footer exists yet and the list holds at
        // least getLoadMoreThreshold items.
        if (newsList == null || newsList.size < pageSize) {
            if (!noMoreData) {
                if (showEndFooter) {
                    if (adapter.footerLayoutCount == 0) {
                        if (adapter.data.size >= getLoadMoreThreshold()) {
                            adapter.addFooterView(createFooterView())
                        }
                    }
                    adapter.loadMoreEnd(true)
                } else {
                    adapter.loadMoreEnd(noMoreData)
                }
            } else {
                adapter.loadMoreEnd(true)
            }
        }

    }
}

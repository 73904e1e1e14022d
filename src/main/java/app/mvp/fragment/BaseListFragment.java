/*
 * Paged list fragment that wires a lifecycle-bound presenter, a BaseQuickAdapter and a
 * RecyclerView together. initView sets up the list, binds the adapter and, unless lazyLoad is on,
 * calls loadData at once; with lazyLoad the first loadData waits for onLazyInit. loadData reads
 * pageIndex, and a load-more request first moves pageIndex to nextPage. Results come back through
 * onDataLoaded, which replaces the list on page 1 and appends on later pages, or through
 * onLoadFailed. A page shorter than pageSize ends load-more and may add an end footer.
 */
package app.mvp.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.mvp.lifecycle.LifecyclePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T extends LifecyclePresenter, K extends BaseQuickAdapter> extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, DataListView {

    public static final String TAG3 = "BaseListFragment";

    public RecyclerView recyclerView;

    public K adapter;

    public T presenter;

    /**
     * A page with fewer items than this is treated as the last one.
     */
    public int pageSize = 10;

    public boolean noMoreData = false;

    /**
     * 默认开启加载更多
     */
    public boolean loadMoreEnabled = true;

    /**
     * 默认显示 ErrorView
     */
    public boolean showErrorView = true;
    public boolean showErrorToast = true;

    /**
     * 默认不开启动画
     */
    public boolean useLoadAnimation = false;
    public boolean showEndFooter = true;
    public boolean showEmptyView = true;
    public boolean lazyLoad = false;

    /**
     * Minimum item count before the end footer is added, read through getLoadMoreThreshold.
     */
    public int loadMoreThreshold = 5;

    /**
     * Position of the last item click or child click, kept for subclasses.
     */
    public int clickedPosition;
    /**
     * Height in pixels for the empty view. The value -1 keeps the height from its layout.
     */
    public int emptyViewHeight = -1;

    /**
     * 是否在初始化时自动加载数据
     *
     * @return 是否
     */
    public boolean shouldAutoLoad() {
        return true;
    }

    /**
     * Trace with pageSize 10. Page 1 returns 10 items, so the list is replaced and nextPage is 2.
     * A load-more sets pageIndex to 2 and returns 4 items, which are appended, and nextPage
     * becomes 3. Since 4 is under 10, the footer is added (14 items meets the threshold of 5) and
     * load-more ends. A refresh must set pageIndex back to 1 before loadData, because only page 1
     * replaces the data.
     */
    @Override
    public void onDataLoaded(List data) {
        recyclerView.stopScroll();
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (pageIndex == 1) {
            hideLoading();

            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // An empty first page shows the empty view and returns before the end-of-data
            // handling.
            if (data == null || data.size() == 0) {
                adapter.setNewData(new ArrayList<>());
                showEmptyIfNeeded();
                return;
            }

            adapter.removeAllFooterView();
            adapter.setNewData(data);
            pageIndex = 1;
            nextPage = 2;
        } else {
            if (data != null) {
                adapter.addData(data);
                adapter.loadMoreComplete();
                // A null later page neither appends data nor advances nextPage.
                nextPage++;
            }
        }

        if (null == data || data.size() < pageSize) {
            if (!noMoreData) {
                if (showEndFooter) {
                    // The footer-count check stops repeated short pages from adding a second
                    // footer. The size check leaves lists shorter than the threshold without a
                    // footer.
                    if (adapter.getFooterLayoutCount() == 0 && adapter.getData().size() >= getLoadMoreThreshold()) {
                        adapter.addFooterView(createFooterView());
                    }

                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreEnd(noMoreData);
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onLoadFailed(StatusError error) {
        if (showErrorToast) {
            showToast(error.errText);
        }

        // pageIndex was already moved to nextPage for the failed load-more, but nextPage was not
        // advanced, so the adapter's retry requests the same page again.
        if (pageIndex > 1) {
            adapter.loadMoreFail();// 加載失敗
        } else {
            if (showErrorView) {
                showErrorView(error);
            }
            hideLoading();
        }
    }

    public void showErrorView(StatusError error) {
        if (adapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList());
            adapter.setEmptyView(createErrorView(recyclerView, error));
        }
    }

    /**
     * Error views are only shown for page 1, so this reload is for the first page. The list stays
     * hidden until onDataLoaded makes it visible.
     */
    @Override
    public void onRetry() {
        super.onRetry();
        recyclerView.setVisibility(View.GONE);
        loadData();
    }

    @Override
    public void initView() {
        Log.i(TAG3, "init: ");
        setupRecyclerView();
        bindAdapter();
        // presenter is already set here because BaseFragment calls initPresenter before initView.
        if (!lazyLoad && presenter != null && shouldAutoLoad()) loadData();
    }

    @Override
    public void onLazyInit() {
        super.onLazyInit();
        Log.i(TAG3, "initLay: " + lazyLoad);
        if (lazyLoad && presenter != null) loadData();
    }

    public abstract int provideLayoutId();


    @Override
    public int getLayoutId() {
        return provideLayoutId();
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = createPresenter();
        // Registered as a lifecycle observer so the presenter's @OnLifecycleEvent methods follow
        // this fragment.
        if (presenter != null) getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        adapter = null;
        recyclerView = null;
        presenter = null;
    }

    @Override
    public abstract void hideLoading();

    public abstract T createPresenter();

    public abstract K createAdapter();

    public abstract void setupRecyclerView();

    public abstract RecyclerView findRecyclerView();

    public abstract void loadData();

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clickedPosition = position;
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex = nextPage;
        loadData();
    }

    public View createFooterView() {
        View footerView = View.inflate(mActivity, R.layout.mvp_list_footer_view, null);
        return footerView;
    }

    public int getLoadMoreThreshold() {
        return loadMoreThreshold;
    }

    /**
     * setupRecyclerView runs before this in initView. If either factory returns null, nothing is
     * bound and adapter stays unset.
     */
    public void bindAdapter() {
        if (createAdapter() == null) return;
        if (findRecyclerView() == null) return;

        recyclerView = findRecyclerView();
        adapter = createAdapter();
        // Needs adapter assigned first, since it configures the adapter.
        setupLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        if (loadMoreEnabled) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        }
    }

    public void setupLoadAnimation() {
        if (useLoadAnimation) {
            adapter.isFirstOnly(false);// 关闭第一次加载动画
            adapter.openLoadAnimation(1);
        }
    }

    /**
     * Acts only when the adapter holds no items. When emptyViewHeight is set, the empty view gets
     * full width and that height, for example a value from StateViewHelper.calculateEmptyHeight.
     */
    public void showEmptyIfNeeded() {
        if (adapter != null && adapter.getData().size() == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList());
            if (showEmptyView) {
                View emptyView = createEmptyView(recyclerView);
                if (emptyViewHeight != -1) {
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyViewHeight));
                }
                adapter.setEmptyView(emptyView);
            }
        }
    }

}

/*
 * Drives a paged RecyclerView list through a presenter. init builds the views and wires the
 * adapter, then calls loadData unless lazyLoad defers loading to lazyInit. loadData works from
 * currentPage and pageSize, and the results come back through onDataLoaded or onLoadFailed, which
 * replace the list on page 1 and append on later pages. The adapter's load-more callback moves
 * currentPage to nextPage before loading again, and a page shorter than pageSize ends load-more.
 */
package com.cysarex.lib_mvp.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;
import com.cysarex.lib_mvp.presenter.IPresenter;

import app.mvp.fragment.DataListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T extends IPresenter, K extends BaseQuickAdapter> extends SisoFragment implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, DataListView {
    public static final String TAG = "BaseListFragment";
    public K adapter;
    public RecyclerView recyclerView;
    /**
     * A page holding fewer than this many items is taken as the last one.
     */
    public int pageSize = 10;
    public T presenter;
    public int position;
    public boolean isLoadingMore = false;
    public boolean loadMoreEnabled = true;
    public boolean showEmptyError = true;
    public boolean showErrorToast = true;
    public boolean animationEnabled = false;
    public boolean showFooterWhenEmpty = true;
    public boolean showEmptyView = true;
    public boolean lazyLoad = false;
    /**
     * Minimum item count for the finished-list footer to be added; with the default 5, a final
     * list of 4 items gets no footer.
     */
    public int footerThreshold = 5;
    /**
     * -1 keeps the empty view's own layout height; any other value is used as its height in
     * pixels.
     */
    public int emptyViewHeight = -1;

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void prepare() {
        super.prepare();
        presenter = createPresenter();
        if (presenter != null) {
            getLifecycle().a(presenter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public int getFooterThreshold() {
        return footerThreshold;
    }

    /**
     * 创建RecyclerView的Adapter
     */
    public abstract K createAdapter();

    /**
     * @return the presenter to attach this view
     */
    public abstract T createPresenter();

    /**
     * 创建RecyclerView
     */
    public abstract RecyclerView getRecyclerView();

    /**
     * @return R.layout.xxx_fragment_xxx
     */
    public abstract int getLayoutId();

    /**
     * 初始化RecyclerView下的控件，不要在此方法中初始化presenter和adapter，慎用刷新控件
     */
    public abstract void initView();

    @Override
    public abstract void hideLoading();

    /**
     * @return true: loadData() will be called within init()
     */
    public boolean shouldLoadOnInit() {
        return true;
    }

    /**
     * @param data : callback data from request
     */
    @Override
    public void onDataLoaded(List data) {
        recyclerView.stopScroll();
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (currentPage == 1) {
            hideLoading();
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            // An empty first page clears the list and shows the empty view, then returns early, so
            // no load-more end or footer logic runs.
            if (data == null || data.size() == 0) {
                adapter.setNewData(new ArrayList<>());
                showEmptyViewIfNeeded();
                return;
            }
            adapter.removeAllFooterView();
            adapter.setNewData(data);
            // A full first page resets paging, so the next load-more request asks for page 2.
            currentPage = 1;
            nextPage = 2;

        } else if (data != null) {
            //noinspection unchecked
            adapter.addData(data);
            adapter.loadMoreComplete();
            // Each appended page moves nextPage on by one, e.g. from 2 to 3 after page 2 loads; a
            // null later page leaves it unchanged.
            nextPage++;
        }

        // A short or null page is treated as the last: with pageSize 10, a page of 7 items ends
        // load-more, and the footer-count check keeps the footer from being added twice.
        if (data == null || data.size() < pageSize) {
            if (!isLoadingMore) {
                if (showFooterWhenEmpty) {
                    // 如果showFooterWhenEmpty为true会显示最后一条加载完毕，此时已经不需要加载更多的loading刷新了
                    if (adapter.getFooterLayoutCount() == 0 && adapter.getData().size() >= getFooterThreshold()) {
                        adapter.addFooterView(createFooterView());
                    }
                    adapter.loadMoreEnd(true);
                } else {
                    // Here isLoadingMore is false, so the end view is left visible.
                    adapter.loadMoreEnd(isLoadingMore);
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public View createFooterView() {
        return View.inflate(context, R.layout.mvp_list_footer_view, null);
    }

    /**
     * Loads data with currentPage and pageSize
     */
    public abstract void loadData();

    /**
     * Handles a failed request: fails the load more on later pages, shows the error view on the first page
     */
    @Override
    public void onLoadFailed(StatusError error) {
        if (showErrorToast) {
            showToast(error.errText);
        }
        // On a later page the adapter offers a retry via loadMoreFail; nextPage was not advanced,
        // so the retry through onLoadMoreRequested asks for the same page again.
        if (currentPage > 1) {
            adapter.loadMoreFail();
        } else {
            if (showEmptyError) {
                showError(error);
            }
            hideLoading();
        }
    }

    @Override
    public void onReload() {
        super.onReload();
        // The list stays hidden until onDataLoaded makes it visible again; the reload uses
        // whatever currentPage holds.
        recyclerView.setVisibility(View.GONE);
        loadData();
    }

    public void showError(StatusError error) {
        if (adapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList<>());
            adapter.setEmptyView(createErrorView(recyclerView, error));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.position = position;
    }

    @Override
    public void onLoadMoreRequested() {
        // loadData reads currentPage, so it must be advanced before the call.
        currentPage = nextPage;
        loadData();
    }

    @Override
    public void init() {
        Log.i(TAG, "init: ");
        initView();
        setupAdapter();
        // presenter is set in prepare; if it is null, or lazyLoad defers loading to lazyInit,
        // nothing is requested here.
        if (!lazyLoad && presenter != null && shouldLoadOnInit()) {
            //非延迟加载
            loadData();
        }
    }
    @Override
    public void lazyInit() {
        super.lazyInit();
        Log.i(TAG, "initLay: "+lazyLoad);
        if (lazyLoad && presenter != null) {
            loadData();
            //延迟加载
        }
    }

    public void setupAdapter() {
        // If either factory returns null nothing is wired, and adapter and recyclerView keep their
        // previous values.
        if (createAdapter() != null && getRecyclerView() != null) {
            recyclerView = getRecyclerView();
            adapter = createAdapter();
            // Animation setup reads the adapter field, so it must follow the assignment above.
            setupAnimation();
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(this);
            adapter.setOnItemClickListener(this);
            if (loadMoreEnabled) {
                adapter.setOnLoadMoreListener(this, recyclerView);
            }
        }
    }

    public void setupAnimation() {
        if (animationEnabled) {
            adapter.isFirstOnly(false);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
    }

    public void showEmptyViewIfNeeded() {
        if (adapter != null && adapter.getData().size() == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // Setting an empty list makes the adapter render its empty view in place of rows.
            adapter.setNewData(new ArrayList<>());
            if (showEmptyView) {
                View emptyView=createEmptyView(recyclerView);
                if (emptyViewHeight != -1) {
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, emptyViewHeight));
                }
                adapter.setEmptyView(emptyView);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        recyclerView = null;
        presenter = null;
    }
}

/*
 * Base activity for a paged list shown in a RecyclerView through a BaseQuickAdapter. pageOne is
 * the page being requested and pageTwo the next one. onLoadMoreRequested copies pageTwo into
 * pageOne and calls getData, and the subclass reports back through onDataLoaded or onLoadFailed.
 * Page 1 replaces the list and later pages are appended. A page shorter than pageSize ends
 * load-more. Failures on page 1 show an error view, while later failures put load-more into its
 * failed state. The first getData runs on the first onResume unless loadOnFirstResume returns
 * false.
 */
package com.cysarex.lib_mvp.view;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;

import app.mvp.fragment.DataListView;
import app.mvp.lifecycle.LifecyclePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<K extends LifecyclePresenter, V extends BaseQuickAdapter> extends SisoActivity implements DataListView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    public V adapter;
    public K presenter;
    public RecyclerView recyclerView;

    /**
     * A page that returns fewer items than this is treated as the last one.
     */
    public int pageSize = 10;
    /**
     * When true, a short page calls loadMoreEnd(true) without adding a footer.
     */
    public boolean endReached = false;
    public boolean loadMoreEnabled = true;
    public boolean showEmptyOnError = true;
    public boolean showToastOnError = true;
    public boolean animateItems = false;

    /**
     * When a short page arrives, adds the footer view once the list holds more than
     * footerThreshold items.
     */
    public boolean addFooterWhenFew = true;
    public boolean showEmptyView = true;
    public int footerThreshold = 5;//数据条数超过此阀值才添加footerlayout

    @Override
    public void onDataLoaded(List messages) {
        // Scrolling is stopped before the adapter's data changes.
        recyclerView.stopScroll();
        if (recyclerView.getVisibility() == View.GONE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // Page 1 means a first load or a refresh. An empty or null result clears the list, shows
        // the empty view, and returns before the end-of-list check.
        if (pageOne == 1) {
            if (recyclerView.getVisibility() == View.GONE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
            setRefreshState();
            if (null == messages || messages.size() == 0) {
                adapter.setNewData(new ArrayList());
                showEmptyIfNeeded();
                return;
            } else {
                adapter.setNewData(messages);
                // Resetting the counters makes the next load-more request page 2.
                pageOne = 1;
                pageTwo = 2;
            }
        } else if (null != messages) {
            adapter.addData(messages);
            adapter.loadMoreComplete();
            pageTwo++;
        }
        // With pageSize 10, a page of 7 items ends load-more. If addFooterWhenFew is set and the
        // list now holds more than 5 items (footerThreshold), the footer is added, but only when
        // there are no footers yet, so it is never added twice.
        if (messages == null || messages.size() < pageSize) {
            if (!endReached) {
                if (addFooterWhenFew) {
                    if (adapter.getFooterLayoutCount() == 0 && adapter.getData().size() > footerThreshold) {
                        adapter.addFooterView(applyStartAnimation());
                    }
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreEnd(endReached);
                }
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void onLoadFailed(StatusError error) {
        if (showToastOnError) {
            showToast(error.errText);
        }
        // pageOne above 1 means a load-more request failed, so the adapter shows its load-more
        // failure state. A failure on page 1 shows the error view instead and stops the refresh
        // indicator.
        if (pageOne > 1) {
            adapter.loadMoreFail();
        } else {
            if (showEmptyOnError) {
                showEmptyError(error);

            }
            setRefreshState();
        }
    }


    /**
     * recyclerView is set together with adapter in setupAdapter, so the adapter check covers both.
     */
    public void showEmptyError(StatusError error) {
        if (adapter != null) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList());
            adapter.setEmptyView(getStatusView(recyclerView, error));
        }
    }


    @Override
    public void onRetry() {
        super.onRetry();
        // Hides the list until onDataLoaded makes it visible again.
        recyclerView.setVisibility(View.GONE);
        getData();
    }

    @Override
    public void finish() {
        super.finish();
        if (presenter != null) {
            // Same detach-on-finish as BaseActivity; the presenter field keeps its value.
            presenter.detachView();
        }
    }

    @Override
    public void init() {
        // Adapter setup runs after setToolbar and initView; unlike BaseActivity, there is no
        // initData step.
        setToolbar();
        initView();
        setupAdapter();
    }

    @Override
    public void initListeners() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public int getLayoutId() {
        return onLayout();
    }

    @Override
    public void initStatusBar() {
        // The presenter is created and, when non-null, observes the activity lifecycle.
        presenter = createPresenter();
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the click listeners on destroy drops the adapter's references back to this
        // activity.
        if (adapter != null) {
            adapter.setOnItemChildClickListener(null);
            adapter.setOnItemClickListener(null);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base class only records the clicked position in noValue; subclasses override this to
        // act on clicks.
        noValue = position;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        noValue = position;
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page: pageTwo becomes the requested page, and getData is expected to
        // fetch it.
        pageOne = pageTwo;
        getData();
    }

    //加载结束时调用，用来停止刷新状态
    public abstract void setRefreshState();


    @Override
    public void onResume() {
        super.onResume();
        // The first load waits for the first onResume and only runs when loadOnFirstResume returns
        // true.
        if (!flagT && loadOnFirstResume()) {
            flagT = true;
            getData();
        }
    }


    public View applyStartAnimation() {
        // Inflates the end-of-list footer with no parent; onDataLoaded adds it to the adapter.
        return View.inflate(context, R.layout.mvp_list_footer_view, null);
    }

    public void setupAdapter() {
        V adapter = getAdapter();
        RecyclerView view = getRecycler();

        // Nothing is wired unless both getAdapter and getRecycler return non-null; otherwise the
        // adapter and recyclerView fields stay unset.
        if (adapter != null && view != null) {
            recyclerView = view;
            this.adapter = adapter;

            // The load animation is configured before the adapter is attached.
            configureAnimation();
            recyclerView.setAdapter(adapter);
            adapter.bindToRecyclerView(view);
            adapter.setOnItemChildClickListener(BaseListActivity.this);
            adapter.setOnItemClickListener(BaseListActivity.this);
            // The load-more listener is attached only when loadMoreEnabled is true, so turning it
            // off must happen before setupAdapter runs.
            if (loadMoreEnabled) {
                adapter.setOnLoadMoreListener(BaseListActivity.this, recyclerView);
            }
        }
    }

    public void configureAnimation() {
        // isFirstOnly(false) replays the ALPHAIN fade each time an item is shown, not only on its
        // first appearance.
        if (animateItems) {
            adapter.isFirstOnly(false);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        }
    }

    public abstract K createPresenter();

    /**
     * A subclass returns false to skip the automatic first load, and must then call getData
     * itself.
     */
    public boolean loadOnFirstResume() {
        return true;
    }

    public abstract int onLayout();

    public void setToolbar() {
    }

    public abstract V getAdapter();

    public abstract RecyclerView getRecycler();

    public void initView() {
    }

    public abstract void getData();

    public void showEmptyIfNeeded() {
        // Acts only when the adapter has no items. The list is made visible and reset, and the
        // empty view is attached only if showEmptyView is true.
        if (adapter != null && adapter.getData().size() == 0) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList());
            if (showEmptyView) {
                adapter.setEmptyView(getRvEmptyView(recyclerView));
            }
        }
    }
}

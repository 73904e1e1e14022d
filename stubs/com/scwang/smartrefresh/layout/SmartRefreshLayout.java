// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves:
// a pull-to-refresh / load-more container built on androidx SwipeRefreshLayout (one child, the
// scrolling content). Pulling down at the top refreshes, with SwipeRefreshLayout's material
// spinner as the header. Dragging the content up when it cannot scroll any further (at its end,
// or shorter than the container) starts a load-more, one at a time until finishLoadMore; a fling
// that reaches the end does not start one.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private OnLoadMoreListener loadMoreListener;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * SwipeRefreshLayout's material spinner is the header; MaterialHeader, the one header the app
     * sets, asks for just that, so nothing changes.
     */
    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(
            // qualified: the simple name means SwipeRefreshLayout.OnRefreshListener in here
            final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        if (listener == null) {
            setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) null);
        } else {
            setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    listener.onRefresh(SmartRefreshLayout.this);
                }
            });
        }
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This only clears the flag, since there is no footer to stop; SmartRefreshLayout also
        // ends its footer's loading animation here.
        loadingMore = false;
        return this;
    }

    /**
     * The content reports each drag step here; distance it could not scroll downward
     * (dyUnconsumed above 0) means it is at its end, which starts a load-more unless one or a
     * refresh is running.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (dyUnconsumed > 0 && loadMoreListener != null && !loadingMore && !isRefreshing()) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }
}

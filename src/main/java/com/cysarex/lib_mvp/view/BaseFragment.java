/*
 * Binds a presenter supplied by the subclass to the fragment's lifecycle. prepare asks
 * createPresenter for it and registers it as a lifecycle observer, so its annotated callbacks run
 * with the host. init runs initView before initData. On destroy the presenter reference is dropped
 * and the fragment is passed to a reference watcher.
 */
package com.cysarex.lib_mvp.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysarex.lib_config.TraceUtil;
import com.cysarex.lib_mvp.R;
import com.cysarex.lib_mvp.presenter.IPresenter;

import app.core.util.base.AppContext;

public abstract class BaseFragment<T extends IPresenter> extends SisoFragment {
    public T presenter;

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    /**
     *  Returns the layout resource for this fragment
     */
    public abstract int getLayoutId();

    /**
     * Initializes the layout and other views
     */
    public abstract void initView();

    /**
     * Initializes the views, then the data
     */
    @Override
    public void init() {
        initView();
        initData();

    }


    @Override
    public void prepare() {
        super.prepare();
        // A null presenter is allowed; it is then simply not observed.
        presenter = createPresenter();
        if (presenter!=null){
            //订阅绑定生命周期
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    /**
     * Initializes any other data
     */
    public abstract void initData();

    /**
     * @return the presenter to bind this fragment view
     */
    public abstract T createPresenter();

    public void showRefreshing(SwipeRefreshLayout mSwipeRefresh) {
        if (mSwipeRefresh != null) {
            // The spinner colour is read through the application context rather than the
            // fragment's own.
            mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(AppContext.getContext(), R.color.res_colorAccentApp));
            mSwipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter = null;
        // Called after super.onDestroy, so the fragment is watched only once its own teardown has
        // run.
        TraceUtil.getInstance().getRefWatcher().watch(this);
    }
}

/*
 * Fragment base for screens driven by one presenter. BaseFragment calls initPresenter before
 * initView, so the presenter from createPresenter already observes this fragment's lifecycle when
 * initView runs bindView and then initData. onDestroy drops the presenter and passes the fragment
 * to the watcher from TraceUtil.
 */
package app.mvp.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mvp.lifecycle.LifecyclePresenter;

import com.cysarex.lib_config.TraceUtil;
import com.cysarex.lib_mvp.R;

import com.blankj.utilcode.util.ActivityUtils;
public abstract class MvpFragment<T extends LifecyclePresenter> extends BaseFragment {

    public T presenter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Does nothing for a null layout. The accent color is read through the top activity, not
     * through this fragment.
     */
    public void startRefresh(SwipeRefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(ActivityUtils.getTopActivity(), R.color.res_colorAccentApp));
            refreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void initView() {
        bindView();
        initData();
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
        if (presenter != null) getLifecycle().addObserver(presenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        presenter = null;
        TraceUtil.getInstance().getRefWatcher().watch(this);
    }

    public abstract T createPresenter();

    public abstract void bindView();

    public abstract void initData();

}

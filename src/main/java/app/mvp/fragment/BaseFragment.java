/*
 * Base fragment that inflates the layout from getLayoutId and then, in onViewCreated, runs its
 * setup hooks in a fixed order: onPreInit, ARouter injection, EventBus registration,
 * initPresenter, initView and a lazy-load check. Lazy loading runs onLazyInit once per created
 * view, and only once the view exists and the user-visible hint is true, whichever happens last.
 * It also sets up an optional toolbar and status bar color, adds a slide transition to activity
 * starts, and builds empty and error views through StateViewHelper with itself as retry listener.
 * onDestroy unregisters from EventBus and drops the view and activity references.
 */
package app.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;
import com.cysarex.lib_res.event.BaseEvent;

import app.image.ToastUtils;

import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment implements StateViewHelper.OnRetryListener, MvpView, DataListView, LifecycleOwner {

    public static final String TAG = "SisoFragment";

    /**
     * Set in onCreateView and nulled in onDestroy. The toolbar setup methods look up their views
     * inside it.
     */
    public View rootView;

    /**
     * The host activity, cast in onCreateView. It is the context for the status bar color, the
     * navigation icon and the empty or error views, and it is null again after onDestroy.
     */
    public AppCompatActivity mActivity;

    /**
     * Built on the first createErrorView call with this fragment as retry listener, and reset in
     * onDestroy.
     */
    public StateViewHelper emptyViewHelper;

    /**
     * Page counters used by list subclasses. pageIndex is the page being requested, and nextPage
     * is the page a load-more will request.
     */
    public int pageIndex = 1;
    public int nextPage = 2;
    public boolean animateTransition = true;
    public boolean enabled = true;

    public boolean visible;

    /**
     * Re-armed in every onCreateView and cleared just before onLazyInit runs, which limits lazy
     * init to once per view.
     */
    public boolean pendingLazyLoad;

    public boolean viewCreated;

    public Toolbar toolbar;
    public TextView toolbarTitle;
    public boolean toolbarEnabled;

    /**
     * The isRegistered check matters because EventBus throws when the same object is registered
     * twice.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * statusBarColor is a color resource id, resolved through ContextCompat. The layout must hold
     * views with the ids toolbar and tv_toolbar_title. Any failure, including a missing view, is
     * rethrown as IllegalStateException without the original cause.
     */
    public void setupToolbar(String text, int statusBarColor) {
        try {
            toolbar = rootView.findViewById(R.id.toolbar);
            toolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);

            toolbarTitle.setText(text);
            toolbar.setTitle("");
            toolbar.setTitleTextColor(Color.WHITE);

            // Uses the mActivity field set in onCreateView, so this must run after onCreateView.
            StatusBarUtil.setColor(mActivity,
                    ContextCompat.getColor(mActivity, statusBarColor), 0);

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }

            toolbar.setNavigationIcon(getNavigationIcon());
        } catch (Exception e) {
            throw new IllegalStateException("toolbar may be null");
        }
    }

    public void setupDefaultToolbar(String text) {
        try {
            toolbar = rootView.findViewById(R.id.toolbar);
            toolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);

            toolbarTitle.setText(text);
            toolbar.setTitle("");
            toolbar.setTitleTextColor(Color.WHITE);

            StatusBarUtil.setColor(mActivity,
                    ContextCompat.getColor(mActivity, R.color.res_colorPrimary), 0);

            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(toolbar);
                ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                }
            }

            toolbar.setNavigationIcon(getNavigationIcon());
        } catch (Exception e) {
            throw new IllegalStateException("toolbar may be null");
        }
    }

    /**
     * Back arrow used by both toolbar setups. Override it to use another icon.
     */
    public Drawable getNavigationIcon() {
        Drawable iconBack = ContextCompat.getDrawable(mActivity, R.mipmap.res_ic_back_white);
        return iconBack;
    }

    /**
     * All three flags must hold. For example, if the hint turns true before the view exists,
     * visible is set but viewCreated is false, so nothing runs; onViewCreated then calls this
     * again and onLazyInit fires. Clearing pendingLazyLoad first stops a later visibility change
     * from running it twice.
     */
    public void tryLazyLoad() {
        if (viewCreated && visible && pendingLazyLoad) {
            pendingLazyLoad = false;
            onLazyInit();
        }
    }

    public void onLazyInit() {
    }

    public void onVisible() {
        tryLazyLoad();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pendingLazyLoad = true;
        viewCreated = true;
        mActivity = (AppCompatActivity) getActivity();
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    /**
     * 获取布局 Id ，用来加载布局
     *
     * @return
     */
    public abstract int getLayoutId();

    public abstract void initView();

    public void onPreInit(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Presenter setup comes before initView because subclasses use the presenter there. The
     * lazy-load check comes last so onLazyInit sees a fully built view.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPreInit(savedInstanceState);

        ARouter.getInstance().inject(this);

        registerEventBus();

        initPresenter();
        initView();
        tryLazyLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        rootView = null;
        EventBus.getDefault().unregister(this);
        // Drops the helper's reference to this fragment as its retry listener.
        if (emptyViewHelper != null) emptyViewHelper.reset();
        mActivity = null;
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);

        // Becoming visible may trigger the pending lazy load. Becoming hidden calls the
        // loadMemberMenu hook, which is empty by default.
        if (getUserVisibleHint()) {
            visible = true;

            onVisible();
        } else {
            visible = false;

            loadMemberMenu();
        }

    }

    public void loadMemberMenu() {
    }

    public void initPresenter() {
    }

    /**
     * The transition is set after super so it replaces the default launch animation. Turn
     * animateTransition off to keep the default.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);

        if (animateTransition) {
            Activity act = getActivity();
            if (act != null) {
                act.overridePendingTransition(R.anim.mvp_push_right_in, R.anim.mvp_push_left_out);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);

        if (animateTransition) {
            Activity act = getActivity();
            if (act != null) {
                act.overridePendingTransition(R.anim.mvp_push_right_in, R.anim.mvp_push_left_out);
            }
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void hideLoading() {
    }

    public View createEmptyView(RecyclerView recyclerView) {
        return StateViewHelper.createEmptyView(mActivity, recyclerView);
    }

    /**
     * The helper is made once and reused, so every error view it builds shares the same retry
     * listener.
     */
    public View createErrorView(RecyclerView recyclerView, StatusError statusError) {
        if (emptyViewHelper == null) emptyViewHelper = new StateViewHelper().setRetryListener(this);
        return emptyViewHelper.createErrorView(mActivity, recyclerView, statusError);
    }

    @Override
    public void showError(StatusError error) {
        showToast(error.errText);
    }

    @Override
    public void onDataLoaded(List data) {
    }

    @Override
    public void onLoadFailed(StatusError error) {
    }

    @Override
    public void onRetry() {
    }

}

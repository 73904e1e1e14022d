/*
 * Base activity that wires a presenter into SisoActivity's setup hooks. initStatusBar creates the
 * presenter and registers it as a lifecycle observer. init then runs setToolbar, initView and
 * initData in that order. The first onResume triggers onFirstResume, and finish detaches the
 * presenter. After destruction, the activity is handed to LeakCanary's RefWatcher when one is
 * available.
 */
package com.cysarex.lib_mvp.view;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysarex.lib_config.TraceUtil;
import com.cysarex.lib_mvp.R;
import com.squareup.leakcanary.RefWatcher;

import app.mvp.lifecycle.LifecyclePresenter;

public abstract class BaseActivity<T extends LifecyclePresenter> extends SisoActivity {
    public static final String TAG = "BaseActivity";

    public T presenter;

    public void startRefresh(SwipeRefreshLayout refresh) {
        if (refresh != null) {
            // Sets the spinner color and starts the refresh indicator in code; a null layout is
            // ignored.
            refresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.res_pressAccent));
            refresh.setRefreshing(true);
        }
    }

    @Override
    public void finish() {
        // The presenter is detached after super.finish, but the presenter field itself is not
        // cleared.
        super.finish();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void init() {
        setToolbar();
        initView();
        initData();
    }

    @Override
    public void initListeners() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status-bar icons, exists only from API
        // 23 (M), so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }


    @Override
    public int getLayoutId() {
        // The layout comes from the subclass through onLayout.
        return onLayout();
    }

    @Override
    public void initStatusBar() {
        // The presenter is added as a lifecycle observer so it receives the activity's events.
        presenter = createPresenter();
        // A subclass may return null from createPresenter; in that case no observer is added.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The RefWatcher may be null, and then no watch happens. Watching after super.onDestroy
        // checks that the destroyed activity gets collected.
        RefWatcher refWatcher = TraceUtil.getInstance().getRefWatcher();
        if (refWatcher != null) {
            refWatcher.watch(this);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reads the activity's current intent through getIntent rather than the intent argument.
        // For ACTION_VIEW with data, the type and id query parameters are only logged.
        Intent nowIntent = getIntent();
        if (Intent.ACTION_VIEW.equals(nowIntent.getAction())) {
            Uri data = nowIntent.getData();
            if (data != null) {
                String type = data.getQueryParameter("type");
                String content = data.getQueryParameter("id");
                Log.d(TAG, "initView: " + type + ",content=" + content);

            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // flagT ensures onFirstResume runs only on the first onResume.
        if (!flagT) {
            flagT = true;
            onFirstResume();
        }

    }


    //创建presenter
    public abstract T createPresenter();

    //返回布局资源id
    public abstract int onLayout();

    //在init中依次调用 setToolbar、initView、initData
    public void setToolbar() {
    }

    public void initView() {
    }

    /**
     * Required by every subclass; it runs last in init, after setToolbar and initView.
     */
    public abstract void initData();

    //首次onResume时调用
    public void onFirstResume() {
    }

    //在releaseResources中调用
    public void onReleaseReasource() {
    }

    @Override
    public void releaseResources() {
        // Base cleanup runs first, then the subclass hook onReleaseReasource.
        super.releaseResources();
        onReleaseReasource();
    }

}

/*
 * A base screen that runs one fixed setup order in onCreate. It registers with the default
 * EventBus, locks portrait, inflates getLayoutId(), then calls initArgs, ARouter injection,
 * initListeners, initStatusBar and init. It records lifecycleState in each callback and plays
 * slide transitions around every start and finish. It forwards activity results to the share API
 * and releases EventBus, input-method and state-view resources when finishing. Back navigation can
 * reopen the main screen through the router when this is the only activity left.
 */
package com.cysarex.lib_mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cysarex.lib_http.data.StatusError;
import com.cysarex.lib_mvp.R;
import com.cysarex.lib_push.PushManage;
import com.cysarex.lib_res.event.BaseEvent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import app.util.ActivityTracker;
import app.mvp.fragment.DataListView;
import app.mvp.fragment.MvpView;
import app.mvp.fragment.StateViewHelper;
import app.clip.ClipManage;
import app.image.InputMethodCleaner;
import app.image.KeyboardUtils;
import app.image.ToastUtils;
import com.jaeger.library.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses provide the layout, listeners and init. The MvpView and DataListView callbacks here
 * are empty or just toast, so a subclass overrides only the ones it uses.
 */
@SuppressWarnings("WeakerAccess")
public abstract class SisoActivity extends AppCompatActivity implements MvpView, DataListView, StateViewHelper.OnRetryListener {
    public static final String TAG = "SisoActivity";

    /**
     * These values follow callback order (create 1 through stop 5). onRestart sets no state, so
     * lifecycleState stays STATE_STOP between stop and the next start.
     */
    public static final int STATE_CREATE = 1;
    public static final int STATE_START = 2;
    public static final int STATE_RESUME = 3;
    public static final int STATE_PAUSE = 4;
    public static final int STATE_STOP = 5;

    /**
     * Static, so one flag is shared by every instance of every subclass. Once checkRestartMain
     * sets it, nothing here clears it, so the main screen is relaunched at most once while the
     * process lives.
     */
    public static boolean mainLaunched = false;
    public TextView titleView;
    public Toolbar toolbar;
    /**
     * Assigned in onCreate. getBackIcon and initToolbar read it, so they only work after onCreate
     * has run.
     */
    public Context context;
    public boolean enableBack = true;
    public boolean fontScaleLocked = false;
    public boolean animateStart = true;
    public boolean animateFinish = true;
    public boolean returnResultOnBack = false;
    public boolean resetFontScale = true;
    public int pageOne = 1;
    public int pageTwo = 2;
    public int noValue = -1;
    public boolean flagT = false;
    public Boolean visibleFlag = true;
    public int lifecycleState;
    public StateViewHelper statusView;
    public ImageView rightIcon;
    /**
     * Set on every pause and cleared on the next resume, so the clipboard check runs on every
     * resume except the first one after creation.
     */
    public boolean needRefresh = false;

    /**
     * A getBackIconRes() value of 0 selects the default black back arrow; any other value is used
     * as a drawable resource id.
     */
    private Drawable getBackIcon() {
        return ContextCompat.getDrawable(context, getBackIconRes() == 0 ? R.mipmap.res_ic_toolbar_back_black : getBackIconRes());
    }

    /**
     * The default EventBus rejects registering the same subscriber twice, so the check keeps
     * onCreate from failing if registration already happened.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void applyStartAnimation() {
        if (animateStart) {
            overridePendingTransition(R.anim.mvp_push_right_in, R.anim.mvp_push_left_out);
        }
    }

    public int getBackIconRes() {
        return 0;
    }

    /**
     * Looks views up in the inflated layout, so call it from init or later, never before
     * setContentView. The one color is used for the title text, the toolbar background and the
     * status bar. Any failure, such as a missing toolbar id, is rethrown as IllegalStateException
     * carrying only the original message.
     */
    public void initToolbar(String toolbarTitle, @ColorRes int color) {
        try {
            toolbar = findViewById(R.id.toolbar);
            // Clears the built-in title so only the centered titleView text shows.
            toolbar.setTitle("");
            titleView = findViewById(R.id.tv_toolbar_title);
            rightIcon = findViewById(R.id.iv_toolbar_right);
            // A null or empty title leaves whatever text titleView already has.
            if (titleView != null && !TextUtils.isEmpty(toolbarTitle)) {
                titleView.setText(toolbarTitle);
            }
            int toolbarColor = ContextCompat.getColor(context, color);
            toolbar.setTitleTextColor(toolbarColor);
            toolbar.setBackgroundColor(toolbarColor);

            StatusBarUtil.setColor(this, toolbarColor, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23 and up this sets only the light-status-bar flag, giving dark status
                // icons over the toolbar color and replacing any other UI visibility flags.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
            // Set last so the custom icon replaces the default up arrow installed by
            // setDisplayHomeAsUpEnabled.
            toolbar.setNavigationIcon(getBackIcon());
        } catch (Exception e) {
            throw new IllegalStateException(e.getLocalizedMessage());
        }
    }

    @Override
    public void showError(StatusError statusError) {
        // Requires a non-null statusError; showError2 is the variant that ignores null.
        showToast(statusError.errText);
    }

    public void showError2(StatusError statusError) {
        if (statusError != null)
            ToastUtils.showToast(statusError.errText);
    }

    public void setToolbarTitle(String title) {
        initToolbar(title, R.color.white);
    }

    public void showToast(String message) {
        ToastUtils.showToast(message);
    }

    public abstract void init();

    /**
     * Receives savedInstanceState, which is null on a fresh launch, not the launching intent's
     * extras.
     */
    public void initArgs(Bundle bundle) {

    }

    public void initStatusBar() {

    }

    public abstract void initListeners();

    public abstract int getLayoutId();

    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Every finish goes through here, so EventBus and input-method cleanup happen once per finish;
     * an activity destroyed without finish leaves EventBus in onDestroy.
     */
    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition takes effect only right after finish, so it must follow
        // super.finish().
        if (animateFinish) {
            overridePendingTransition(R.anim.mvp_push_left_in, R.anim.mvp_push_right_out);
        }
        releaseResources();
    }

    /**
     * Example: opened from a notification with no main screen in the stack and a tracked activity
     * count of 1, the main route is started in a new task. With a count of 2, nothing happens.
     */
    public void checkRestartMain() {
        if (!mainLaunched) {
            boolean findAppMain =
                    PushManage.Companion.checkMainActivityInStack();
            int mActivitiesSize = ActivityTracker.getActivities().size();
            // Only this activity is left and the main screen is gone: reopen it
            if (!findAppMain && mActivitiesSize == 1) {
                mainLaunched = true;
                ARouter.getInstance().build("/MainActivity/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
            }
        }

    }

    /**
     * Called on every resource lookup. Applying a default Configuration sets fontScale to 1, so
     * text sizes ignore the system font setting while resetFontScale is true.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resetFontScale) {
            // Ignore the system font scale
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return resources;
    }

    /**
     * Builds a two-screen stack with the main screen at the bottom and login on top. It reuses
     * this activity's own intent, so its extras travel to login along with the caller's class name
     * when one is recorded.
     */
    public void restartApp() {
        Intent intent = getIntent();
        Intent homeIntent = new Intent();
        homeIntent.setClassName(this, "com.cysarex.dorvotro_module_main.view.MainActivity");
        intent.setClassName(this, "com.cysarex.dorvotro_module_login.login.view.LoginPhoneActivity");
        if (!getClass().getName().contains("SettingsActivity") && !getClass().getName().contains
                ("ChangeIPActivity")) {
            intent.putExtra("pre_class_name", getClass().getName());
        }
        // CLEAR_TASK only clears the task together with NEW_TASK, so both are set on the first
        // intent.
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // startActivities shows the last intent and places the earlier ones beneath it.
        startActivities(new Intent[]{homeIntent, intent});
        // A screen whose class name contains "MainActivity" stays alive under the new task; any
        // other screen finishes.
        if (!getClass().getName().contains("MainActivity")) {
            finish();
        }
    }

    public void lockPortrait() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onDataLoaded(List data) {

    }

    @Override
    public void onLoadFailed(StatusError status) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share API so its share and login flows get their callbacks.
        handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Runs before finishing, while this activity still counts as the single tracked one.
        checkRestartMain();
        if (returnResultOnBack) {
            // With returnResultOnBack, the caller always gets RESULT_OK with an empty intent.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleState = STATE_CREATE;
        context = this;
        // Registration comes first so events posted during setup reach this instance.
        registerEventBus();
        lockPortrait();
        // The layout is inflated before initListeners and init so both can find their views.
        setContentView(getLayoutId());
        initArgs(savedInstanceState);
        // Injection runs after initArgs and before initListeners and init, so routed fields are
        // filled by the time those read them.
        ARouter.getInstance().inject(this);
        initListeners();
        initStatusBar();
        init();
        PushManage.Companion.getInstant().onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the toolbar arrow enabled in initToolbar. It goes through onBackPressed
        // so it gets the same restart and result handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleState = STATE_PAUSE;
        needRefresh = true;
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleState = STATE_RESUME;
        MobclickAgent.onResume(this);
        if (needRefresh) {
            needRefresh = false;
            ClipManage.Companion.getInstance().checkClipContext(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleState = STATE_START;
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleState = STATE_STOP;
        // Hides the soft keyboard once the screen is no longer visible.
        KeyboardUtils.hideKeyboardDelayed(this);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called after super so the transition applies to the activity just started; animateStart
        // turns it off.
        applyStartAnimation();
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        applyStartAnimation();
    }


    @Override
    public void onRetry() {

    }

    public View getRvEmptyView(RecyclerView recyclerView) {
        return StateViewHelper.createEmptyView(this, recyclerView);
    }

    /**
     * The helper is created on first use and reused, with this activity's onRetry as its retry
     * listener.
     */
    public View getStatusView(RecyclerView recyclerView, StatusError statusError) {
        if (statusView == null)
            statusView = new StateViewHelper().setRetryListener(this);
        return statusView.createErrorView(this, recyclerView, statusError);
    }


    private void handleActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void onReleaseViews() {

    }

    public void releaseResources() {
        // Unlike onDestroy, this unregisters without checking registration first.
        EventBus.getDefault().unregister(this); //反注册EventBus
        InputMethodCleaner.fixInputMethodLeak(this);
        if (statusView != null) {
            statusView.reset();
        }
        onReleaseViews();
    }


    @Subscribe
    public void onEventMainThread(BaseEvent e) {

    }
}

/*
 * Base presenter that keeps a weak activity reference, a tag used to cancel OkGo requests, and a
 * LoadingManager built on first use. Each showLoading overload ends in showLoading(message, type),
 * which reuses the manager by updating its config before showing. onDestroy cancels tagged
 * requests, clears the reference, closes any dialog and drops the manager, so a later showLoading
 * builds a new one.
 */
package app.mvp.presenter;

import androidx.appcompat.app.AppCompatActivity;

import app.loading.dialog.LoadingManager;

import com.cysarex.lib_http.data.StatusError;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;

import java.lang.ref.WeakReference;

public class BasePresenter2 implements ActivityPresenter {

    public Object tag;

    /**
     * A weak reference does not stop the activity from being garbage collected.
     */
    public WeakReference<AppCompatActivity> activityRef;

    public LoadingManager loadingManager;

    @Override
    public void setActivity(AppCompatActivity activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void showLoading(int type) {
        showLoading("", type);
    }

    @Override
    public Object getTag() {
        return tag;
    }

    @Override
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showLoading(String message) {
        showLoading(message, LoadingManager.TYPE_PROGRESS);
    }

    public void showLoading(String message, int type) {
        if (loadingManager == null) {
            loadingManager = new LoadingManager(message, type);
        } else {
            loadingManager.setConfig(type, message);
        }
        loadingManager.show();
    }

    public StatusError createStatusError(String error) {
        return new StatusError(error);
    }

    /**
     * Any exception thrown while closing the dialogs is swallowed.
     */
    public void dismissLoading() {
        try {
            if (loadingManager != null) {
                loadingManager.dismiss();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        if (tag != null) {
            // Cancels every OkGo request started with this tag.
            OkGo.getInstance().cancelTag(tag);
        }

        if (activityRef != null) activityRef.clear();
        activityRef = null;

        tag = null;
        if (loadingManager != null) loadingManager.dismiss();
        loadingManager = null;
    }

    /**
     * Falls back to ActivityUtils.getTopActivity() only when no activity was ever set; after onDestroy clears the
     * reference this path is taken again.
     */
    @Override
    public AppCompatActivity getActivity2() {
        if (activityRef == null && ActivityUtils.getTopActivity() != null) {
            return (AppCompatActivity) ActivityUtils.getTopActivity();
        }

        return activityRef.get();
    }
}

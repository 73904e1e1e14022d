/*
 * Wraps a transparent, cancelable loading Dialog with optional text and ties it to an activity's
 * lifecycle. The constructor registers this object as an observer and builds the dialog.
 * ON_DESTROY nulls the dialog and the text view, after which every method does nothing. When the
 * activity is null or finishing, nothing is built, and the same null checks turn every call into a
 * no-op.
 */
package com.cysarex.lib_loading.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cysarex.lib_loading.R;

/**
 * 加载对话框
 */
public class JuHuaProgressDialog implements LifecycleObserver {

    public TextView loadingTextView;
    public Dialog dialog;

    public JuHuaProgressDialog(AppCompatActivity appCompatActivity, String loadingText) {
        // Returning early leaves dialog and loadingTextView null, which every method below checks
        // for.
        if (appCompatActivity == null||appCompatActivity.isFinishing()) {
            return;
        }
        // The observer registration is what lets onDestory clear the references once the activity
        // is destroyed.
        appCompatActivity.getLifecycle().addObserver(this);
        dialog = new Dialog(appCompatActivity, R.style.loading_juhua_progress_dialog);
        dialog.setContentView(R.layout.loading_dialog_juhua);
        dialog.setCancelable(true);// 可以用"返回键"取消
        dialog.setCanceledOnTouchOutside(false);//点击Dialog外部不消失


        // A transparent window background means only the layout's own content is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loadingTextView = dialog.findViewById(R.id.tv_loading_text);
        // Null or empty text hides the label; setText still runs afterwards with that value.
        if (TextUtils.isEmpty(loadingText)) {
            loadingTextView.setVisibility(View.GONE);
        }

        loadingTextView.setText(loadingText);
    }


    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isDialogShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void showDialog() {
        // Calling show on a dialog that is already showing is skipped.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setCancelable(boolean isCancel) {
        if (dialog != null) {
            dialog.setCancelable(isCancel);
        }
    }


    public void setLoadingText(String loadingText) {
        if (loadingTextView == null) {
            return;
        }
        // Non-empty text makes the label visible again, since the constructor may have hidden it.
        if (TextUtils.isEmpty(loadingText)) {
            loadingTextView.setVisibility(View.GONE);
        } else {
            loadingTextView.setVisibility(View.VISIBLE);
            loadingTextView.setText(loadingText);
        }
    }


    /**
     * Only drops the references on ON_DESTROY; it does not dismiss the dialog.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestory() {
        dialog = null;
        loadingTextView = null;
    }
}

/*
 * Shows a centred toast built from a custom layout inflated on the top activity, and displays it
 * through the utilcode library's ToastUtils.
 */
package app.image;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cysarex.lib_res.R;

import app.util.ActivityTracker;

import java.lang.ref.WeakReference;

public class ToastUtils {
    public static final int MAX_LENGTH = 20;

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.length() > MAX_LENGTH) {
            // Text longer than MAX_LENGTH is cut to its first 20 characters.
            text = text.substring(0, MAX_LENGTH);
        }
        Activity activity = ActivityTracker.getTopActivity();
        // No toast appears when there is no top activity or when it is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        View view = View.inflate(activityWeakReference.get(), R.layout.res_toast_view, null);
        TextView tvText = view.findViewById(R.id.tv_toast_text);
        tvText.setText(text);
        com.blankj.utilcode.util.ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(view);
    }
}

/*
 * A permission rationale that lists the requested permissions by readable name in an AlertDialog.
 * Its two buttons resume or cancel the request through the RequestExecutor.
 */
package app.permission;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.cysarex.lib_widget.R;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 描述:权限申请被拒绝时的提示弹框
 */

public final class PermissionDeniedDialog implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> needRequester, RequestExecutor callback) {
        // transformText maps permission names to display names, and these are joined one per line
        // into the message resource.
        List<String> list = Permission
            .transformText(context, needRequester);
        String message = context.getString(R.string.widget_permission_refuse_permission_message,
            TextUtils.join("\n", list));
        // setCancelable(false) stops dismissal by back press or an outside touch, so the dialog
        // closes through one of its two buttons.
        new AlertDialog.Builder(context).setCancelable(false)
            .setTitle(R.string.widget_title_dialog)
            .setMessage(message)
            .setPositiveButton(R.string.widget_resume, new ResumeClickListener(this, callback))
            .setNegativeButton(R.string.widget_cancel, new CancelClickListener(this, callback))
            .show();
    }
}

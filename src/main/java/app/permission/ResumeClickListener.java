/*
 * Handles the positive button of PermissionDeniedDialog by calling execute on the RequestExecutor
 * so the permission request goes on.
 */
package app.permission;

import android.content.DialogInterface;

import com.yanzhenjie.permission.RequestExecutor;

/**
 * 类描述: 继续按钮的点击监听，继续执行权限请求
 */
public class ResumeClickListener implements DialogInterface.OnClickListener {
    public final PermissionDeniedDialog owner;
    public final RequestExecutor callback;

    public ResumeClickListener(PermissionDeniedDialog owner, RequestExecutor callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog and button index are ignored; only the executor is used.
        callback.execute();
    }
}

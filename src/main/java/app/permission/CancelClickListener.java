/*
 * Handles the negative button of PermissionDeniedDialog by passing the click to the
 * RequestExecutor.
 */
package app.permission;

import android.content.DialogInterface;

import com.yanzhenjie.permission.RequestExecutor;

/**
 * 类描述: 取消按钮的点击监听，取消权限请求
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionDeniedDialog owner;
    public final RequestExecutor callback;

    public CancelClickListener(PermissionDeniedDialog owner, RequestExecutor callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // cancel ends the pending request, whichever button index or dialog is passed in.
        callback.cancel();
    }
}

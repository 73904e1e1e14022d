/*
 * Handles a refused runtime permission request. Permanently refused permissions lead to the
 * settings dialog; otherwise a toast is shown and the callback gets an error.
 */
package app.permission

import android.content.Context
import app.image.ToastUtils
import app.widget.callback.ResultCallback
import com.yanzhenjie.permission.Action
import com.yanzhenjie.permission.AndPermission

/**
 * 拒绝权限回调
 */
internal class PermissionDeniedAction<T>(
    private val context: Context,
    private val permissions: Array<out String>,
    private val callback: ResultCallback<Boolean>
) : Action<List<String>> {

    override fun onAction(deniedPermissions: List<String>?) {
        // Checks the whole requested set, not only deniedPermissions.
        if (AndPermission.hasAlwaysDeniedPermission(context, *permissions)) {
            PermissionManage.showRefuseDialog(context, permissions, callback)
        } else {
            ToastUtils.showToast("您拒绝了权限申请")
            callback.onError(Throwable())
        }
    }
}

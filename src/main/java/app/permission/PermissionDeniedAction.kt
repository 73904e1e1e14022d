package app.permission

import android.content.Context
import app.image.ToastUtils
import app.widget.callback.ResultCallback
import e.B.a.a_2
import e.B.a.b_2

/**
 * 拒绝权限回调
 */
internal class PermissionDeniedAction<T>(
    private val context: Context,
    private val permissions: Array<out String>,
    private val callback: ResultCallback<Boolean>
) : a_2<List<String>> {

    override fun a(deniedPermissions: List<String>?) {
        // When the check on the requested permissions holds, the dialog offers a settings route;
        // otherwise the callback fails straight away.
        if (b_2.a(context, *permissions)) {
            PermissionManage.showRefuseDialog(context, permissions, callback)
        } else {
            ToastUtils.showToast("您拒绝了权限申请")
            // The error carries no message, so callers cannot tell a denial apart by its content.
            callback.onError(Throwable())
        }
    }
}

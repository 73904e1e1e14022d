/*
 * Wraps AndPermission runtime requests so that a ResultCallback receives onSuccess(true) when
 * permission is granted and onError otherwise. Denial goes through PermissionDeniedAction, which
 * may call showRefuseDialog. That dialog offers the settings screen or cancellation, and both of
 * its buttons end in onError.
 */
package app.permission

import androidx.appcompat.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import app.widget.callback.ResultCallback
import com.cysarex.lib_widget.R
import com.yanzhenjie.permission.AndPermission

/**
 * 权限管理类
 */
class PermissionManage {

    companion object {

        /**
         * Request code used when opening the permission settings screen.
         */
        const val REQUEST_CODE = 0x1

        /**
         * request
         */
        fun requestPermissions(context: Context, callback: ResultCallback<Boolean>, vararg permissions: String) {
            AndPermission.with(context)
                .runtime()
                .permission(*permissions)
                .rationale(PermissionDeniedDialog())
                .onDenied(PermissionDeniedAction<Boolean>(context, permissions, callback))
                .onGranted(PermissionGrantedAction<Boolean>(callback))
                .start()
        }

        /**
         * 拒绝权限
         */
        internal fun showRefuseDialog(context: Context, permissions: Array<out String>, callback: ResultCallback<Boolean>) {
            // The dialog is not cancelable, so the user must pick a button and the callback is
            // always answered; the requested permissions are listed one per line.
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(context.getString(R.string.widget_title_dialog))
                .setMessage(
                    context.getString(
                        R.string.widget_permission_refuse_permission_message,
                        TextUtils.join("\n", permissions)
                    )
                )
                .setPositiveButton(R.string.res_setting) { dialog, which ->
                    GoToSettingsListener(context).onClick(dialog, which)
                    // Settings opens first, and the callback gets onError at once without waiting
                    // for the settings result.
                    CancelListener(callback).onClick(dialog, which)
                }
                .setNegativeButton(context.getString(R.string.res_cancel), CancelListener(callback))
                .show()
        }

    }
}

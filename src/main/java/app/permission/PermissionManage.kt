package app.permission

import a.c.a.n_2
import android.content.Context
import android.text.TextUtils
import app.widget.callback.ResultCallback
import com.cysarex.lib_widget.R
import e.B.a.b_2

/**
 * 权限管理类
 */
class PermissionManage {

    companion object {

        /**
         * Request code passed when opening settings from the refuse dialog.
         */
        const val REQUEST_CODE = 0x1

        /**
         * request
         */
        fun requestPermissions(context: Context, callback: ResultCallback<Boolean>, vararg permissions: String) {
            // The denied action is registered before the granted one; each forwards to the same
            // callback, which gets either onSuccess or onError.
            b_2.b(context)
                .b()
                .a(permissions)
                .a(PermissionDeniedDialog())
                .b(PermissionDeniedAction<Boolean>(context, permissions, callback))
                .a(PermissionGrantedAction<Boolean>(callback))
                .start()
        }

        /**
         * 拒绝权限
         */
        internal fun showRefuseDialog(context: Context, permissions: Array<out String>, callback: ResultCallback<Boolean>) {
            // Dialog is not cancellable, so the user must pick settings or cancel and the callback
            // is not left waiting.
            n_2.a_2(context)
                .a(false)
                .b(context.getString(R.string.widget_title_dialog))
                .a(
                    context.getString(
                        R.string.widget_permission_refuse_permission_message,
                        TextUtils.join("\n", permissions)
                    )
                )
                .d(R.string.res_setting, GoToSettingsListener(context))
                .a(context.getString(R.string.res_cancel), CancelListener(callback))
                .c()
        }

    }
}

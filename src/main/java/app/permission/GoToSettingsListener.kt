/*
 * Opens the app's permission settings screen through AndPermission when a dialog button is
 * pressed, started with PermissionManage.REQUEST_CODE.
 */
package app.permission

import android.content.Context
import android.content.DialogInterface
import com.yanzhenjie.permission.AndPermission

/**
 * 去设置监听
 */
internal class GoToSettingsListener(private val context: Context) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AndPermission.with(context).runtime().setting().start(PermissionManage.REQUEST_CODE)
    }
}

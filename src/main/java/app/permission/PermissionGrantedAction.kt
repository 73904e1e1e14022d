/*
 * Reports a granted permission request to the callback as onSuccess(true), whichever permissions
 * were listed.
 */
package app.permission

import app.widget.callback.ResultCallback
import com.yanzhenjie.permission.Action

/**
 * 同意授权回调
 */
internal class PermissionGrantedAction<T>(private val callback: ResultCallback<Boolean>) : Action<List<String>> {

    override fun onAction(grantedPermissions: List<String>?) {
        callback.onSuccess(true)
    }
}

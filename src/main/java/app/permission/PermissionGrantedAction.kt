package app.permission

import app.widget.callback.ResultCallback
import e.B.a.a_2

/**
 * 同意授权回调
 */
internal class PermissionGrantedAction<T>(private val callback: ResultCallback<Boolean>) : a_2<List<String>> {

    override fun a(grantedPermissions: List<String>?) {
        // Always reports true; the granted list is not inspected.
        callback.onSuccess(true)
    }
}

package app.member.security

import app.widget.callback.ResultCallback
import com.cysarex.module_member.secret.view.PermissionControlActivity

/**
 * Callback for the permission request started from the permission control screen.
 */
internal class PermissionControlCallback(val activity: PermissionControlActivity) : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        // Marks the permission as granted, reports the change on back and rebuilds the views.
        activity.permissionInfo?.state = true
        activity.returnResultOnBack = true
        activity.initData()
    }

    /**
     * A denial leaves the screen unchanged.
     */
    override fun onError(e: Throwable?) {

    }
}

package app.member.security

import app.widget.callback.ResultCallback
import com.cysarex.module_member.secret.view.PermissionControlActivity

/**
 * Callback for the permission request started from the permission control screen.
 */
internal class PermissionControlCallback(val activity: PermissionControlActivity) : ResultCallback<Boolean> {

    override fun onSuccess(result: Boolean?) {
        // Marks the permission as granted and flags the screen for refresh.
        activity.permissionInfo?.state = true
        PermissionControlActivity.setPendingRefresh(activity, true)
        activity.registerEventBus()
    }

    /**
     * A denial leaves the screen unchanged.
     */
    override fun onError(e: Throwable?) {

    }
}

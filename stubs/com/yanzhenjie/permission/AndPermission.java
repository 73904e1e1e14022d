// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves.
// Entry point: with(...).runtime() for permission checks and the app settings screen, and
// hasAlwaysDeniedPermission, which (as in the library) is true when the system would not show a
// rationale for one of the given permissions, i.e. asking again would not show a prompt.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.option.Option;

public final class AndPermission {

    private AndPermission() {
    }

    public static Option with(Context context) {
        return new Option(context);
    }

    public static Option with(Activity activity) {
        return new Option(activity);
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... deniedPermissions) {
        for (String permission : deniedPermissions) {
            boolean showRationale = context instanceof Activity
                    && ((Activity) context).shouldShowRequestPermissionRationale(permission);
            if (!showRationale) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves: opens the
// system's details screen of this app, where the user can grant permissions; from an activity it
// is started for a result with the given request code.
package com.yanzhenjie.permission.runtime.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class SettingRequest {

    private final Context context;

    public SettingRequest(Context context) {
        this.context = context;
    }

    public void start(int requestCode) {
        // Always the generic details screen, unlike the library's device-specific screens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

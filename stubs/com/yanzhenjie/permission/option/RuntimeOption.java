// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves: a
// runtime-permission request for single permissions or whole groups (Permission.Group.*), or the
// app's settings screen.
package com.yanzhenjie.permission.option;

import android.content.Context;

import com.yanzhenjie.permission.runtime.PermissionRequest;
import com.yanzhenjie.permission.runtime.setting.SettingRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RuntimeOption {

    private final Context context;

    RuntimeOption(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(context, Arrays.asList(permissions));
    }

    public PermissionRequest permission(String[]... groups) {
        List<String> permissions = new ArrayList<>();
        for (String[] group : groups) {
            permissions.addAll(Arrays.asList(group));
        }
        return new PermissionRequest(context, permissions);
    }

    public SettingRequest setting() {
        return new SettingRequest(context);
    }
}

// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves.
// start() checks each permission with ContextCompat.checkSelfPermission: all granted -> onGranted
// with all of them; otherwise, when a Rationale is set and the system says one should be shown,
// the Rationale gets the denied ones and an executor (execute checks again, cancel reports them
// denied); else onDenied with the denied ones. The stand-in does not show the system prompt itself,
// so a permission counts as granted only once the system (or a test) has granted it.
package com.yanzhenjie.permission.runtime;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    private final Context context;
    private final List<String> permissions;
    private Rationale<List<String>> rationale;
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    public PermissionRequest(Context context, List<String> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public PermissionRequest rationale(Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        final List<String> deniedList = deniedPermissions();
        if (!deniedList.isEmpty() && rationale != null && shouldShowRationale(deniedList)) {
            rationale.showRationale(context, deniedList, new RequestExecutor() {
                @Override
                public void execute() {
                    dispatch(deniedPermissions());
                }

                @Override
                public void cancel() {
                    dispatch(deniedList);
                }
            });
        } else {
            dispatch(deniedList);
        }
    }

    private List<String> deniedPermissions() {
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    private boolean shouldShowRationale(List<String> deniedList) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedList) {
            if (((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private void dispatch(List<String> deniedList) {
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(new ArrayList<>(permissions));
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }
}

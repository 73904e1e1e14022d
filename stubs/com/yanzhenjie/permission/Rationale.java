// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves: shown
// when the system says the user should be told why the permissions are needed.
package com.yanzhenjie.permission;

import android.content.Context;

public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}

// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves: handed to
// a Rationale so the app can go on with the request (execute) or give it up (cancel).
package com.yanzhenjie.permission;

public interface RequestExecutor {
    void execute();

    void cancel();
}

// Stand-in for AndPermission 2.0.x (com.yanzhenjie.permission), which no registry serves: the
// callback given the granted or the denied permissions.
package com.yanzhenjie.permission;

public interface Action<T> {
    void onAction(T data);
}

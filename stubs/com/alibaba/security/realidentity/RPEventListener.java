// Stand-in for the Aliyun real-person identity SDK (com.alibaba.security.realidentity), which no
// registry serves: the listener told the outcome of a verification.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {

    public abstract void onFinish(RPResult auditResult, String code, String msg);
}

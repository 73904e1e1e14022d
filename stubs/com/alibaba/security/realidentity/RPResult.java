// Stand-in for the Aliyun real-person identity SDK (com.alibaba.security.realidentity), which no
// registry serves: the audit outcomes the app's RealNameVerifyListener tells apart.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}

// Stand-in for the Aliyun real-person identity SDK (com.alibaba.security.realidentity), which no
// registry serves. The face/ID check itself is not rebuilt: every verification ends as not passed.
package com.alibaba.security.realidentity;

import android.content.Context;

public final class RPVerify {

    private RPVerify() {
    }

    /** Answers the listener at once with AUDIT_NOT: the identity check cannot run here. */
    public static void start(Context context, String verifyToken, RPEventListener listener) {
        // Answers before start returns, unlike the SDK, which answers later.
        listener.onFinish(RPResult.AUDIT_NOT, "-1", "identity check not available");
    }
}

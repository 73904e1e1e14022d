// Stand-in for the Douyin Open SDK (com.bytedance.sdk.open), which no registry serves: base of the
// answers Douyin sends back. errorCode 0 is success, -2 a cancelled request.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {

    public int errorCode;
    public String errorMsg;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    /** What kind of answer this is; 2 is an authorisation answer. */
    public abstract int getType();
}

// Stand-in for the Douyin Open SDK (com.bytedance.sdk.open), which no registry serves: base of the
// requests sent to Douyin. callerLocalEntry names the activity the answer is delivered to.
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {

    public String callerLocalEntry;
}

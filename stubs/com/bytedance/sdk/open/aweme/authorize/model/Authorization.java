// Stand-in for the Douyin Open SDK (com.bytedance.sdk.open), which no registry serves: the
// authorisation request (scope asked for) and its answer (authCode on success).
package com.bytedance.sdk.open.aweme.authorize.model;

import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class Authorization {

    public static class Request extends BaseReq {
        public String scope;
    }

    public static class Response extends BaseResp {
        public String authCode;

        /** 2: an authorisation answer. */
        @Override
        public int getType() {
            return 2;
        }
    }
}

// Stand-in for the Douyin Open SDK (com.bytedance.sdk.open), which no registry serves: the calls
// the app makes on the API object DouYinOpenApiFactory.create returns.
package com.bytedance.sdk.open.douyin.api;

import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;

public interface DouYinOpenApi {

    /** Asks for authorisation; the answer arrives later at the caller's entry activity. */
    boolean authorize(Authorization.Request request);

    /** Reads an answer from the intent that started the entry activity and hands it to handler. */
    boolean handleIntent(Intent intent, IApiEventHandler handler);
}

// Stand-in for the Douyin Open SDK (com.bytedance.sdk.open), which no registry serves. Plain
// stand-in: Douyin itself can never be reached, so authorize answers at once as a cancelled
// authorisation. As the real SDK does, the answer is delivered by starting the caller's entry
// activity (request.callerLocalEntry, else <package>.douyinapi.DouYinEntryActivity), whose
// handleIntent call then reports it to onResp, so the app's failure path runs.
package com.bytedance.sdk.open.douyin;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

public class DouYinOpenApiFactory {

    private static final int TYPE_AUTH_RESPONSE = 2;
    private static final int ERROR_CANCEL = -2;
    private static final String DEFAULT_ENTRY = "douyinapi.DouYinEntryActivity";
    private static final String EXTRA_TYPE = "douyin_stand_in.type";
    private static final String EXTRA_ERROR_CODE = "douyin_stand_in.error_code";
    private static final String EXTRA_ERROR_MSG = "douyin_stand_in.error_msg";
    private static final String EXTRA_AUTH_CODE = "douyin_stand_in.auth_code";

    /** Kept as registered; the stand-in reaches no Douyin server, so the key is never sent. */
    private static DouYinOpenConfig config;

    public static void init(DouYinOpenConfig openConfig) {
        config = openConfig;
    }

    public static DouYinOpenApi create(Activity activity) {
        return new Api(activity);
    }

    private static class Api implements DouYinOpenApi {

        private final Activity activity;

        Api(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean authorize(Authorization.Request request) {
            if (activity == null || request == null) {
                return false;
            }
            String entry = TextUtils.isEmpty(request.callerLocalEntry)
                    ? activity.getPackageName() + "." + DEFAULT_ENTRY
                    : request.callerLocalEntry;
            Intent intent = new Intent();
            intent.setClassName(activity.getPackageName(), entry);
            intent.putExtra(EXTRA_TYPE, TYPE_AUTH_RESPONSE);
            intent.putExtra(EXTRA_ERROR_CODE, ERROR_CANCEL);
            intent.putExtra(EXTRA_ERROR_MSG, "authorisation cancelled");
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IApiEventHandler handler) {
            if (handler == null) {
                return false;
            }
            if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != TYPE_AUTH_RESPONSE) {
                handler.onErrorIntent(intent);
                return false;
            }
            Authorization.Response response = new Authorization.Response();
            response.errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, ERROR_CANCEL);
            response.errorMsg = intent.getStringExtra(EXTRA_ERROR_MSG);
            response.authCode = intent.getStringExtra(EXTRA_AUTH_CODE);
            handler.onResp(response);
            return true;
        }
    }
}

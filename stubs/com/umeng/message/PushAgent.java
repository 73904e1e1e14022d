// Stand-in for Umeng Push (com.umeng.message), which no registry serves. Plain stand-in: there is
// no push service, so register and enable report failure, alias calls report isSuccess = false,
// and the handlers the app installs are kept but never called.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    public static boolean DEBUG;

    private static final String NO_PUSH_CODE = "-1";
    private static final String NO_PUSH_MESSAGE = "Umeng push is not available (stand-in SDK)";
    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            // Answers at once, before register returns; the SDK answers later, once its service
            // replies.
            callback.onFailure(NO_PUSH_CODE, NO_PUSH_MESSAGE);
        }
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure(NO_PUSH_CODE, NO_PUSH_MESSAGE);
        }
    }

    /** Statistics of app starts go to the push service; there is none. */
    public void onAppStart() {
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NO_PUSH_MESSAGE);
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NO_PUSH_MESSAGE);
        }
    }
}

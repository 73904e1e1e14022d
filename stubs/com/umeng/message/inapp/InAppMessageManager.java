// Stand-in for Umeng Push in-app messages (com.umeng.message.inapp), which no registry serves.
// Plain stand-in: no card messages are ever fetched, so showCardMessage has nothing to show (and so
// nothing to close; the callback is not called).
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

public class InAppMessageManager {

    private static InAppMessageManager instance;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void showCardMessage(Activity activity, String label,
                                IUmengInAppMsgCloseCallback callback) {
    }
}

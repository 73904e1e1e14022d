// Stand-in for Umeng Push (com.umeng.message), which no registry serves. The app subclasses it to
// build the notification of a pushed message; no message ever arrives through this stand-in.
// Returning null means "use the default notification", as in the SDK.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}

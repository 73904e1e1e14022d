// Stand-in for Umeng Push (com.umeng.message), which no registry serves. The app subclasses it to
// react to a tap on a push notification; no notification ever comes from this stand-in. The
// stand-in message carries no target page or URL, so handleMessage goes to launchApp, which opens
// the app's launch activity; openActivity / openUrl / dealWithCustomAction have nothing to open.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        launchApp(context, msg);
    }

    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void openActivity(Context context, UMessage msg) {
    }

    public void openUrl(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}

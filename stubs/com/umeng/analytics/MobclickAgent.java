// Stand-in for Umeng Analytics (com.umeng.analytics), which no registry serves. Plain stand-in:
// no analytics are collected or sent, so page start/end reports do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

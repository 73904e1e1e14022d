package com.cysarex.lib_common;

import android.app.Application;

import androidx.multidex.MultiDex;

import app.init.AppStartup;

/**
 * 通用Application
 */
public class App extends Application {

    public static boolean initialized;
    public static App instance;

    public static App getApp() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the MultiDex and AppStartup init calls, so anything they run that calls
        // getApp() sees this instance rather than null.
        instance=this;
        MultiDex.install(this);
        AppStartup.init(this);
    }
}

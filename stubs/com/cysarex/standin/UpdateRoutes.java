/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the update check's route (app.update.UpdateManager.checkUpdate).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonObject;

/**
 * The latest version (com.cysarex.update.data.UpdateDataInfo), from the data file's "version"
 * object: {"versionCode", "url", "reviseContent", "isCompel", "filesize"}. It is sent whatever
 * versionCode the app sends; the app offers an update when it is newer than its own.
 */
final class UpdateRoutes {

    static final String HOST = "update.example";

    private UpdateRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/app_version", UpdateRoutes::appVersion);
    }

    private static JsonObject appVersion(StandInRequest request, StandInData data) {
        return Replies.ok(data.object("version").deepCopy());
    }
}

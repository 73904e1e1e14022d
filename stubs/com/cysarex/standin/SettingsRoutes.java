/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the settings screens' routes (user.api.UserApi, settings/presenter/*ModelImpl).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Settings of the member found by the "token" header (the data file's "members"): logout ends that
 * token (the member keeps its data, the token no longer finds it). The app's info is the data
 * file's "about": {"PHONE_TYPE": {"content": "...", "servicePhone": "..."}} (phoneType 1: Android).
 */
final class SettingsRoutes {

    static final String HOST = "api.example";

    private SettingsRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_out_login", SettingsRoutes::logout);
        routes.put(HOST + "/user/about_info", SettingsRoutes::aboutApp);
    }

    /** BaseInfo: the member's token is removed. */
    private static JsonObject logout(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        member.remove("token");
        return okMessage("退出成功");
    }

    /** AboutAppInfo: the info for the sent "phoneType". */
    private static JsonObject aboutApp(StandInRequest request, StandInData data) {
        JsonElement about = data.object("about").get(String.valueOf(request.intParam("phoneType", 0)));
        if (about == null || !about.isJsonObject()) {
            return Replies.fail("不支持的设备类型");
        }
        return Replies.ok(about.deepCopy());
    }

    /** A success reply without a result (BaseInfo): the app shows the message. */
    static JsonObject okMessage(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", Replies.STATUS_OK);
        reply.addProperty("message", text);
        return reply;
    }
}

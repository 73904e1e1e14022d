/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the mine tab's routes (user.api.UserApi, app/mine/presenter/MineHomeModelImpl).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The mine home: the member found by the "token" header (the data file's "members") and the member
 * menus of a menu location (the data file's "memberMenus": {"LOCATION_ID": {"homeMenuList": [...],
 * "memberHomeMenu": [...]}}).
 */
final class MineRoutes {

    static final String HOST = "api.example";

    private MineRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/user/yz_member_info", StoreHomeRoutes::memberInfo);
        routes.put(HOST + "/user/get_home_menu", MineRoutes::homeMenu);
    }

    /**
     * MemberMenuInfo: the menus of the sent "menuLocationId", both lists always present (empty for
     * a location the data file does not hold); an error when no location is sent.
     */
    private static JsonObject homeMenu(StandInRequest request, StandInData data) {
        String location = request.param("menuLocationId");
        if (location == null || location.isEmpty()) {
            return Replies.fail("menuLocationId不能为空");
        }
        JsonElement menus = data.object("memberMenus").get(location);
        JsonObject result = menus instanceof JsonObject ? menus.getAsJsonObject().deepCopy() : new JsonObject();
        for (String list : new String[]{"homeMenuList", "memberHomeMenu"}) {
            if (!(result.get(list) instanceof JsonArray)) {
                result.add(list, new JsonArray());
            }
        }
        return Replies.ok(result);
    }
}

/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the store home's routes (store.api.StoreApi).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The store home (first tab): home sections, member, home popup and the goods lists of its tabs,
 * answered from the data file's "storeHome", "members", "messages", "homePopups" and "goods".
 */
final class StoreHomeRoutes {

    static final String HOST = "shop.example";

    /** The sections of com.cysarex.dorvotro_module_store.data.StoreHomeResult; each is sent, [] when absent. */
    private static final String[] HOME_SECTIONS = {
            "banner", "icons", "goods_list", "news_user", "entrance", "advertising", "discounts", "activity"};

    /** The popup type the app sends no "type" parameter for (logged out). */
    private static final String POPUP_TYPE_LOGGED_OUT = "8";

    private StoreHomeRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/union/index", StoreHomeRoutes::homeInfo);
        routes.put(HOST + "/user/yz_member_info", StoreHomeRoutes::memberInfo);
        routes.put(HOST + "/applis/home_popup_window", StoreHomeRoutes::homePopup);
        routes.put(HOST + "/union/goods_list", StoreHomeRoutes::goodsList);
    }

    /**
     * StoreHomeInfo: the "storeHome" object with every section present, and isRead = the number of
     * the caller's unread "messages" (0 when not logged in). With "ftype" sent (the category page),
     * the "store" categories' page of that ftype instead (StoreRoutes); an error when there is none.
     */
    private static JsonObject homeInfo(StandInRequest request, StandInData data) {
        String ftype = request.param("ftype");
        JsonObject page = ftype == null ? data.object("storeHome") : StoreRoutes.category(ftype, data);
        if (page == null) {
            return Replies.fail("分类不存在");
        }
        JsonObject result = page.deepCopy();
        for (String section : HOME_SECTIONS) {
            if (!(result.get(section) instanceof JsonArray)) {
                result.add(section, new JsonArray());
            }
        }
        result.addProperty("isRead", unreadMessages(data.memberByToken(request.token()), data));
        return Replies.ok(result);
    }

    private static int unreadMessages(JsonObject member, StandInData data) {
        if (member == null) {
            return 0;
        }
        String memberId = Replies.string(member, "memberId");
        int unread = 0;
        for (JsonElement message : data.array("messages")) {
            if (message.isJsonObject()) {
                JsonObject m = message.getAsJsonObject();
                JsonElement read = m.get("read");
                boolean isRead = read != null && read.isJsonPrimitive() && read.getAsBoolean();
                if (!isRead && memberId != null && memberId.equals(Replies.string(m, "memberId"))) {
                    unread++;
                }
            }
        }
        return unread;
    }

    /**
     * MemberInfo: {"member": the member whose token was sent}; an error when none was or it is
     * unknown. The member area asks the same on its own host (MineRoutes).
     */
    static JsonObject memberInfo(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        JsonObject result = new JsonObject();
        result.add("member", member.deepCopy());
        return Replies.ok(result);
    }

    /**
     * HomePopupWindowInfo: the first "homePopups" entry whose "type" is the sent type (8 when no
     * type is sent), without that "type"; when none fits, a popup that is off (popupWindowState 0).
     */
    private static JsonObject homePopup(StandInRequest request, StandInData data) {
        String type = request.param("type");
        if (type == null || type.isEmpty()) {
            type = POPUP_TYPE_LOGGED_OUT;
        }
        for (JsonElement popup : data.array("homePopups")) {
            if (popup.isJsonObject() && type.equals(Replies.string(popup.getAsJsonObject(), "type"))) {
                return Replies.ok(Replies.without(popup.getAsJsonObject(), "type"));
            }
        }
        JsonObject off = new JsonObject();
        off.addProperty("popupWindowState", 0);
        return Replies.ok(off);
    }

    /**
     * GoodsListInfo: page "pageNo" of the "goods" whose platformType and materialId are the sent
     * "platformType" and "materielId" (an empty or missing one does not filter) and whose skuName
     * holds the sent "keyword" (the search), without materialId.
     */
    private static JsonObject goodsList(StandInRequest request, StandInData data) {
        String platformType = request.param("platformType");
        String materialId = request.param("materielId");
        String keyword = request.param("keyword");
        JsonArray found = new JsonArray();
        for (JsonElement goods : data.array("goods")) {
            if (goods.isJsonObject()
                    && Replies.matches(goods.getAsJsonObject(), "platformType", platformType)
                    && Replies.matches(goods.getAsJsonObject(), "materialId", materialId)
                    && (keyword == null || String.valueOf(Replies.string(goods.getAsJsonObject(), "skuName")).contains(keyword))) {
                found.add(Replies.without(goods.getAsJsonObject(), "materialId"));
            }
        }
        return Replies.ok(Replies.page(found, request, data));
    }
}

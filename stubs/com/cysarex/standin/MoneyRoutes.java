/*
 * Stand-in for the app's servers (the hosts named in its code), run on this machine for tests and
 * local starts: the money tab's routes (app/money/task/model) and those of the task detail it opens
 * (app/delivery/model, TaskDeliveryModel).
 */
package com.cysarex.standin;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Answered from the data file's "moneyTab" object: {"banners": [{"image", "linkType", "url",
 * "h5LinkUrl"}], "menuFloors": [{"floorType", "menuLocationName", "homeMenuList": [...]}],
 * "tasks": [{"aId", "applicationName", "intro", "logo", "applicationImage", "promoteNumber",
 * "extractMoney", and for the detail "saId", "logicType", "cpu", "analyze"}], "douyinAccounts":
 * [{"memberId", "trillNickname", "trillFace"}], "spreadLink": the base of the WeChat spread links}.
 */
final class MoneyRoutes {

    static final String HOST = "api.example";

    /** Task fields that only the detail sends. */
    private static final String[] DETAIL_FIELDS = {"saId", "logicType", "cpu", "analyze"};

    /** Task fields that the detail sends as its "application". */
    private static final String[] APPLICATION_FIELDS = {
            "saId", "logicType", "logo", "applicationName", "extractMoney", "promoteNumber"};

    private MoneyRoutes() {
    }

    static void register(Map<String, StandInHandler> routes) {
        routes.put(HOST + "/applis/applicationBanner_list", MoneyRoutes::bannerList);
        routes.put(HOST + "/applis/make_money_menu_list", MoneyRoutes::menuList);
        routes.put(HOST + "/applis/application_list", MoneyRoutes::taskList);
        routes.put(HOST + "/applis/application_details", MoneyRoutes::taskDetail);
        routes.put(HOST + "/applis/get_trill", MoneyRoutes::douyinAccounts);
        routes.put(HOST + "/applis/public_Link", MoneyRoutes::spreadLink);
        routes.put(HOST + "/user/yz_share_task", MoneyRoutes::shareTask);
    }

    /** TaskBannerInfo: {"bannerList": the banners}. */
    private static JsonObject bannerList(StandInRequest request, StandInData data) {
        JsonObject result = new JsonObject();
        result.add("bannerList", array(data.object("moneyTab"), "banners").deepCopy());
        return Replies.ok(result);
    }

    /** TaskHomeMenuInfo: the menu floors in the data file's order. */
    private static JsonObject menuList(StandInRequest request, StandInData data) {
        return Replies.ok(array(data.object("moneyTab"), "menuFloors").deepCopy());
    }

    /** TaskListInfo: {"data": page "pageNo" of the tasks, without their detail-only fields}. */
    private static JsonObject taskList(StandInRequest request, StandInData data) {
        JsonArray tasks = new JsonArray();
        for (JsonElement task : array(data.object("moneyTab"), "tasks")) {
            if (task.isJsonObject()) {
                tasks.add(Replies.without(task.getAsJsonObject(), DETAIL_FIELDS));
            }
        }
        JsonObject result = new JsonObject();
        result.add("data", Replies.page(tasks, request, data));
        return Replies.ok(result);
    }

    /** TaskAppDetailInfo of the task whose aId was sent: its application, cpu and analyze. */
    private static JsonObject taskDetail(StandInRequest request, StandInData data) {
        JsonObject task = task(data, request.param("aId"));
        if (task == null) {
            return Replies.fail("任务不存在");
        }
        JsonObject application = new JsonObject();
        for (String field : APPLICATION_FIELDS) {
            if (task.has(field)) {
                application.add(field, task.get(field).deepCopy());
            }
        }
        JsonObject result = new JsonObject();
        result.add("application", application);
        result.add("cpu", task.has("cpu") ? task.get("cpu").deepCopy() : new JsonObject());
        result.add("analyze", task.get("analyze") instanceof JsonArray ? task.get("analyze").deepCopy() : new JsonArray());
        return Replies.ok(result);
    }

    /** TaskDouyinAccountListInfo: {"trillMap": the caller's Douyin accounts}; an error when not logged in. */
    static JsonObject douyinAccounts(StandInRequest request, StandInData data) {
        JsonObject member = data.memberByToken(request.token());
        if (member == null) {
            return Replies.fail("请先登录");
        }
        String memberId = Replies.string(member, "memberId");
        JsonArray accounts = new JsonArray();
        for (JsonElement account : array(data.object("moneyTab"), "douyinAccounts")) {
            if (account.isJsonObject() && Replies.matches(account.getAsJsonObject(), "memberId", memberId)) {
                accounts.add(Replies.without(account.getAsJsonObject(), "memberId"));
            }
        }
        JsonObject result = new JsonObject();
        result.add("trillMap", accounts);
        return Replies.ok(result);
    }

    /**
     * WechatInvitedInfo: {"publicUrl": spreadLink + "/" + aId + "?ic=" + inviteCode} for a task
     * that exists; an error for an unknown task or a missing inviteCode.
     */
    private static JsonObject spreadLink(StandInRequest request, StandInData data) {
        String aId = request.param("aId");
        String inviteCode = request.param("inviteCode");
        if (task(data, aId) == null) {
            return Replies.fail("任务不存在");
        }
        if (inviteCode == null || inviteCode.isEmpty()) {
            return Replies.fail("邀请码不能为空");
        }
        String base = Replies.string(data.object("moneyTab"), "spreadLink");
        JsonObject result = new JsonObject();
        result.addProperty("publicUrl", (base == null ? "" : base) + "/" + aId + "?ic=" + inviteCode);
        return Replies.ok(result);
    }

    /** The share report: no result; an error when not logged in. */
    private static JsonObject shareTask(StandInRequest request, StandInData data) {
        if (data.memberByToken(request.token()) == null) {
            return Replies.fail("请先登录");
        }
        return Replies.ok(null);
    }

    /** The task whose aId is this one, or null. */
    private static JsonObject task(StandInData data, String aId) {
        if (aId == null || aId.isEmpty()) {
            return null;
        }
        for (JsonElement task : array(data.object("moneyTab"), "tasks")) {
            if (task.isJsonObject() && aId.equals(Replies.string(task.getAsJsonObject(), "aId"))) {
                return task.getAsJsonObject();
            }
        }
        return null;
    }

    /** section[name] when it is an array, else an empty one. */
    private static JsonArray array(JsonObject section, String name) {
        JsonElement value = section.get(name);
        return value instanceof JsonArray ? value.getAsJsonArray() : new JsonArray();
    }
}
